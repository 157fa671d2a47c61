/*
 * Shows the 36 bundled wallpapers in a two-column grid with a banner ad, and opens the detail
 * screen when one is tapped. RecyclerItemClickListener catches the taps and casts its listener to
 * ItemClickHandler to reach this activity. It then shows an interstitial through adManager, and an
 * IntentStarter starts the detail screen with the tapped position as "pos". onResume loads an
 * interstitial when none is held.
 */
package com.solralor.ringtones.ramdevpir;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.RingtoneWallpaperAdapter;
import unnamed.WallpaperItem;

public class RamdevpirWallpaper_List extends AppCompatActivity {


    public AdManager adManager;
    /**
     * Built once in onCreate from wallpaperIds in order, so grid position n is wallpaperIds[n].
     */
    public ArrayList<WallpaperItem> wallpapers;
    public FrameLayout adContainer;

    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramdeevwallpaper_list);

        backButton = findViewById(R.id.btn_back);
        adManager = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adManager.loadBanner(adContainer,this, "YOUR_LIST_BANNER_AD_UNIT_ID");

        RecyclerView recyclerView = findViewById(R.id.imagegallery);
        // The RecyclerView's own size does not depend on its items, so adapter changes do not
        // force it to lay itself out again.
        recyclerView.setHasFixedSize(true);
        // Two columns: positions 0 and 1 fill the first row, and 2 and 3 the second.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));

        ArrayList<WallpaperItem> arrayList = new ArrayList<>();
        for (int i = 0; i < wallpaperIds.length; i++)
        {
            WallpaperItem wallpaperItem = new WallpaperItem();
            wallpaperItem.resourceId = wallpaperIds[i];
            arrayList.add(wallpaperItem);
        }
        wallpapers = arrayList;
        RingtoneWallpaperAdapter ringtoneWallpaperAdapter = new RingtoneWallpaperAdapter(getApplicationContext(), wallpapers);
        recyclerView.setAdapter(ringtoneWallpaperAdapter);
        // The handler has to be an ItemClickHandler, because the touch listener casts it to reach
        // this activity.
        RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(RamdevpirWallpaper_List.this, new ItemClickHandler());
        recyclerView.addOnItemTouchListener(itemClickListener);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }


    /**
     * Same 36 drawables in the same order as the detail screen's array. The grid position sent as
     * "pos" indexes that array, so reordering one array without the other opens the wrong picture.
     */
    public final Integer[] wallpaperIds = {R.drawable.ramdevwalls_1,R.drawable.ramdevwalls_2,R.drawable.ramdevwalls_3,
            R.drawable.ramdevwalls_4,R.drawable.ramdevwalls_5,R.drawable.ramdevwalls_6,R.drawable.ramdevwalls_7,
            R.drawable.ramdevwalls_8,R.drawable.ramdevwalls_9,R.drawable.ramdevwalls_10,R.drawable.ramdevwalls_11,
            R.drawable.ramdevwalls_12,R.drawable.ramdevwalls_13,R.drawable.ramdevwalls_14,R.drawable.ramdevwalls_15,
            R.drawable.ramdevwalls_16,R.drawable.ramdevwalls_17,R.drawable.ramdevwalls_18,R.drawable.ramdevwalls_19,
            R.drawable.ramdevwalls_20,R.drawable.ramdevwalls_21,R.drawable.ramdevwalls_22,R.drawable.ramdevwalls_23,
            R.drawable.ramdevwalls_24,R.drawable.ramdevwalls_25,R.drawable.ramdevwalls_26,R.drawable.ramdevwalls_27,
            R.drawable.ramdevwalls_28,R.drawable.ramdevwalls_29,R.drawable.ramdevwalls_30,R.drawable.ramdevwalls_31,
            R.drawable.ramdevwalls_32,R.drawable.ramdevwalls_33,R.drawable.ramdevwalls_34,R.drawable.ramdevwalls_35,
            R.drawable.ramdevwalls_36};

    public void onDestroy()
    {
        super.onDestroy();
        adManager.pauseBanner();
    }

    public void onResume()
    {
        // An interstitial is loaded only when adManager holds none; the tap path calls
        // showInterstitial on it.
        if(adManager.interstitialAd==null)
        {
            adManager.loadInterstitial(getApplicationContext(), "YOUR_LIST_INTERSTITIAL_AD_UNIT_ID");
        }
        super.onResume();
    }

    // Gallery click target; the tap itself is handled in RecyclerItemClickListener.
    public class ItemClickHandler implements RecyclerItemClickListener.OnItemClickListener
    {
        /**
         * The touch listener reads this field to build the detail intent and to reach adManager.
         */
        public final RamdevpirWallpaper_List baseContext = RamdevpirWallpaper_List.this;
    }
}
