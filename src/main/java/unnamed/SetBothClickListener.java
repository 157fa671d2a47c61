package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.solralor.ringtones.ramdevpir.RamdevpirWallpaper_Detail;

/**
 * Sets the bitmap as both the home and the lock screen wallpaper.
 */
public class SetBothClickListener extends SetHomeClickListener {
    public SetBothClickListener(RamdevpirWallpaper_Detail activity, Bitmap bitmap, AlertDialog dialog) {
        super(activity, bitmap, dialog, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }
}
