/*
 * Shows the ringtone titles from a string-array resource in a ListView, with a banner ad at the
 * bottom. On resume it loads an interstitial if none is held. The back key, the on-screen back
 * button and the home item all go through stopAndFinish. That method stops the MediaPlayer that
 * RingtoneListAdapter keeps in a static field, so sound does not outlive the screen.
 */
package com.solralor.ringtones.ramdevpir;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.RingtoneItem;
import unnamed.RingtoneListAdapter;

public class List_Ringtones extends AppCompatActivity {
    public ListView ringtoneList;
    public String[] ringtoneNames;
    public AdManager adHelper;
    public FrameLayout adContainer;
    public ImageView backButton;
    @Override
    public void onBackPressed() {
        // Playback is stopped before the default back handling runs.
        this.stopAndFinish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_list);

        ringtoneList = findViewById(R.id.myring_list);
        backButton = findViewById(R.id.back);
        // The order of this array sets the order of the rows.
        ringtoneNames = getResources().getStringArray(R.array.sairingtones);

        adHelper = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadBanner(adContainer, this, "ca-app-pub-0000000000000000/2222222222");

        // The list is built once here. Each item starts with play state 1.
        ringtoneList.setAdapter(new RingtoneListAdapter(this, R.layout.ring_list_item, getRingtones(ringtoneNames)));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                // Going through onBackPressed means this button also stops playback.
                onBackPressed();

            }

        });
    }

    /**
     * Builds one item per name, in array order, each stopped (play state 1). An empty array gives an empty
     * list.
     */
    private ArrayList<RingtoneItem> getRingtones(String[] ringtoneNames)  {
        ArrayList<RingtoneItem> list = new ArrayList<RingtoneItem>();
        for(int i = 0; i < ringtoneNames.length; i++){
            RingtoneItem tmpRingtone = new RingtoneItem();
            tmpRingtone.title = ringtoneNames[i];
            tmpRingtone.playState = 1;
            list.add(tmpRingtone);
        }
        return list;
    }

    /**
     * The player is static and shared with the adapter. It is stopped, reset and released only
     * while playing; otherwise it is left as is. finish() runs in every case.
     */
    public void stopAndFinish() {
        // The inner if is the only body of this outer check. A null player skips straight to
        // finish().
        if(RingtoneListAdapter.player != null)
        if(RingtoneListAdapter.player.isPlaying()){
            RingtoneListAdapter.player.stop();
            RingtoneListAdapter.player.reset();
            RingtoneListAdapter.player.release();
        }
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is paused when the activity is destroyed.
        adHelper.pauseBanner();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            stopAndFinish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        // An interstitial is requested only when adHelper holds none, so coming back to this
        // screen does not start a second load.
        if(adHelper.interstitialAd == null) {
            adHelper.loadInterstitial(getApplicationContext(), "ca-app-pub-0000000000000000/3333333333");
        }
        super.onResume();
    }

}
