/*
 * Writes each selected page index into RamdevpirWallpaper_Detail's static currentPosition, which
 * is shared across instances. The held activity reference is not read here.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.solralor.ringtones.ramdevpir.RamdevpirWallpaper_Detail;

/**
 * Keeps the detail screen's current position on the selected page.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final RamdevpirWallpaper_Detail activity;

    public PageChangeListener(RamdevpirWallpaper_Detail activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        RamdevpirWallpaper_Detail.currentPosition = position;
    }
}
