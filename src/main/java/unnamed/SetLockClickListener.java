/*
 * Reuses the home-screen listener's click flow with only the lock screen flag, so just the lock
 * wallpaper changes. Dialog handling and the follow-up call stay the same.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.solralor.ringtones.ramdevpir.RamdevpirWallpaper_Detail;

/**
 * Sets the bitmap as the lock screen wallpaper.
 */
public class SetLockClickListener extends SetHomeClickListener {
    public SetLockClickListener(RamdevpirWallpaper_Detail activity, Bitmap bitmap, AlertDialog dialog) {
        super(activity, bitmap, dialog, WallpaperManager.FLAG_LOCK);
    }
}
