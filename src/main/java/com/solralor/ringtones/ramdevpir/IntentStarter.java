/*
 * Starts the held intent from the list activity wrapped by the handler when onSuccess is called;
 * RecyclerItemClickListener passes it to showInterstitial, so the detail screen opens only through
 * that callback.
 */
package com.solralor.ringtones.ramdevpir;

import android.content.Intent;

import unnamed.WallpaperSetCallback;

public class IntentStarter implements WallpaperSetCallback
{
    public final RamdevpirWallpaper_List.ItemClickHandler handler;
    public final Intent intent;

    public IntentStarter(RamdevpirWallpaper_List.ItemClickHandler handler, Intent intent)
    {
        this.handler=handler;
        this.intent=intent;
    }

    @Override
    public void onSuccess()
    {
      handler.baseContext.startActivity(intent);
    }
}
