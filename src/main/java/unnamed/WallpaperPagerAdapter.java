/*
 * Feeds a ViewPager with one center-cropped ImageView per WallpaperItem. Each view is built when
 * the pager asks for a position and removed when the pager drops it. The view itself serves as the
 * page key, which is why isViewFromObject compares by identity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page per wallpaper, showing its drawable.
 */
public class WallpaperPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<WallpaperItem> wallpapers;

    public WallpaperPagerAdapter(Context context, ArrayList<WallpaperItem> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // resourceId is an Integer that is unboxed here, so a null id throws.
        imageView.setImageResource(wallpapers.get(position).resourceId);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the same view that instantiateItem returned keeps only the pages the pager
        // still holds inside the container.
        container.removeView((View) object);
    }
}
