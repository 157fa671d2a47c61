package unnamed;

import android.media.MediaPlayer;

/**
 * When the shared player finishes, the playing row goes back to stopped and the list redraws.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingtoneListAdapter adapter;

    public PlaybackCompletionListener(RingtoneListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        RingtoneListAdapter.ringtones.get(RingtoneListAdapter.playingIndex).playState = 1;
        adapter.notifyDataSetChanged();
    }
}
