/*
 * Shows ringtones in a list where each row has a play button and a set button, and drives one
 * MediaPlayer shared through static fields. Each item's playState is 1 (stopped), 2 (paused) or 3
 * (playing). A play tap moves the tapped item through these states, resets the previously tapped
 * row to stopped, and redraws the list so each icon follows its state. New playback loads a raw
 * resource named from the row position and starts only in the ad manager's interstitial callback,
 * while the set button stops playback and opens the playing screen for that ringtone.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solralor.ringtones.ramdevpir.Activity_Playing;
import com.solralor.ringtones.ramdevpir.R;

import java.util.ArrayList;

public class RingtoneListAdapter extends ArrayAdapter<RingtoneItem> {

    /**
     * Static, so every adapter uses the inflater set by the most recently constructed one.
     */
    public static LayoutInflater inflater = null;
    public Context context;
    public Activity activity;
    public AdManager adManager;
    /**
     * Shared by all adapter instances, and each constructor replaces it with a new MediaPlayer.
     */
    public static MediaPlayer player;
    /**
     * Overwritten on every getView call, so these hold the views of the row bound last.
     */
    public ImageView setButton, playButton;

    /**
     * Position of the row last tapped for play, or -1 before any tap; stopping playback from the
     * set button does not reset it.
     */
    public static int playingIndex = -1;
    /**
     * Raw resource name of the sound last started, for example ramdevring_3 for position 2.
     */
    public static String playingName="";
    /**
     * Scratch copy of a playState: getView overwrites it for each row drawn, and a play tap sets
     * it to the tapped item's state.
     */
    public int state = 0;
    /**
     * Static and assigned by each constructor, so all instances read the list passed most
     * recently.
     */
    public static ArrayList<RingtoneItem> ringtones;

    public RingtoneListAdapter(Context context, int textViewResourceId, ArrayList<RingtoneItem> ringtones) {
        super(context, textViewResourceId, ringtones);
        this.context = context;
        this.ringtones = ringtones;
        this.activity = (Activity) context;
        adManager=AdManager.getInstance(activity);
        player = new MediaPlayer();
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return ringtones.size();
    }


    /**
     * Row ids are just positions, so they shift whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with no parent ignores the layout's root layout parameters; a recycled
            // convertView is reused as is.
            convertView = inflater.inflate(R.layout.ring_list_item, null);
        }
        TextView name = convertView.findViewById(R.id.myring_list_name);
        TextView time = convertView.findViewById(R.id.myring_list_time);
        playButton = convertView.findViewById(R.id.iv_playring);
        setButton = convertView.findViewById(R.id.iv_setring);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read before the previous row is reset, so tapping the row that is
                // already playing pauses it rather than restarting it.
                RingtoneListAdapter.this.state=ringtones.get(position).playState;
                // Only a different row is reset to stopped, so the tapped row keeps its state for
                // the branches below.
                if(playingIndex>=0 && playingIndex!=position)
                {
                    ringtones.get(playingIndex).playState=1;
                }
                // 1 = stopped, 2 = paused, 3 = playing
                if (state==1)
                {
                    // Position 0 maps to ramdevring_1, position 1 to ramdevring_2, and so on.
                    playingName="ramdevring_" + (position + 1);

                    // An existing player is reset and released before a new one is created for the
                    // chosen sound.
                    if (player != null) {
                        player.reset();
                        player.release();
                    } else {
                        player = new MediaPlayer();
                    }

                    try {
                        // Builds an android.resource URI made of the package name and the numeric
                        // id that getIdentifier finds for the raw resource named playingName.
                        Uri uri = new Uri.Builder()
                                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                .authority(context.getPackageName())
                                .appendPath(String.valueOf(context.getResources().getIdentifier("" + playingName, "raw", context.getPackageName())))
                                .build();
                        player = MediaPlayer.create(context,uri);
                        // Playback starts in the completion callback rather than here, so it waits
                        // until the ad manager has finished its interstitial step.
                        RingtoneListAdapter.this.adManager.showInterstitial(1,1, RingtoneListAdapter.this.activity, new WallpaperSetCallback() {
                            @Override
                            public void onComplete()
                            {
                                player.start();
                            }
                        });


                    } catch (Exception e) {
                        // Any failure while building the URI or the player is only logged, and the
                        // item is still marked playing below.
                        Log.e("Error", String.valueOf(e));
                    }
                    ringtones.get(position).playState=3;


                }
                else if (state==3)
                {
                    // The shared player is paused, not released, so a later tap resumes the same
                    // sound from where it stopped.
                    player.pause();
                    ringtones.get(position).playState=2;
                }
                else if (state==2)
                {
                    player.start();
                    ringtones.get(position).playState=3;
                }
                // Redraws every row so that the icons match the new states, then records this row
                // as the one last tapped, whatever its state was.
                RingtoneListAdapter.this.notifyDataSetChanged();
                RingtoneListAdapter.playingIndex=position;
            }
        });

        final RingtoneItem ringtone = ringtones.get(position);
        name.setText(ringtone.title);
        // getView reuses the adapter-wide state field for the row being drawn.
        state = ringtone.playState;
        Drawable drawable = null;
        // States 1 and 2 both show the play icon and only state 3 shows pause; any other state
        // leaves the drawable null.
        if (state == 1) {
            drawable = context.getResources().getDrawable(R.drawable.ic_splay);
        } else if (state == 2) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_splay);
        } else if (state == 3) {
            // Each redraw of a playing row attaches a fresh completion listener to the shared
            // player.
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_pause_p);
        }
        playButton.setImageDrawable(drawable);

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any playback before the playing screen opens, and marks the playing row
                // stopped so that its next tap plays anew.
                if (player!=null)
                {
                    player.stop();
                }
                if (playingIndex>=0)
                {
                    ringtones.get(playingIndex).playState=1;
                    RingtoneListAdapter.this.notifyDataSetChanged();
                }

                Intent i = new Intent(context, Activity_Playing.class);
                // The playing screen gets the same ramdevring_ name used for playback, plus the
                // title and the row number.
                i.putExtra("fnameis", "ramdevring_" + (position + 1));
                i.putExtra("title", ringtones.get(position).title);
                // The expression is evaluated left to right, so position 2 gives the string "3".
                i.putExtra("fileno",position+1+"");
                context.startActivity(i);
            }
        });

        return convertView;
    }

}
