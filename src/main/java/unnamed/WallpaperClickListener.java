package unnamed;

import android.view.View;

/**
 * Ignores the click: the grid's taps are taken by RecyclerItemClickListener.
 */
public class WallpaperClickListener implements View.OnClickListener {
    public WallpaperClickListener(RingtoneWallpaperAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
