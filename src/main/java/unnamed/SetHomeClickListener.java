/*
 * Applies a bitmap to the wallpaper screens chosen by a WallpaperManager flag mask. The public
 * constructor uses the home screen flag, and subclasses pass the lock flag or both. On click the
 * bitmap is set first, then the dialog is closed and the detail activity's setWallpaper runs. An
 * IOException skips both of those steps and shows a failure toast instead.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.solralor.ringtones.ramdevpir.RamdevpirWallpaper_Detail;

import java.io.IOException;

/**
 * Sets the bitmap as the home screen wallpaper (or the screens in this listener's flags), closes
 * the dialog and lets the detail screen finish the job.
 */
public class SetHomeClickListener implements View.OnClickListener {
    public final RamdevpirWallpaper_Detail activity;
    public final Bitmap bitmap;
    public final AlertDialog dialog;
    public final int which;

    public SetHomeClickListener(RamdevpirWallpaper_Detail activity, Bitmap bitmap, AlertDialog dialog) {
        this(activity, bitmap, dialog, WallpaperManager.FLAG_SYSTEM);
    }

    protected SetHomeClickListener(RamdevpirWallpaper_Detail activity, Bitmap bitmap, AlertDialog dialog, int which) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        try {
            // A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed
            // up.
            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which);
            dialog.dismiss();
            activity.setWallpaper();
        } catch (IOException e) {
            Toast.makeText(activity, "Wallpaper could not be set.", Toast.LENGTH_SHORT).show();
        }
    }
}
