package unnamed;

/**
 * One wallpaper of the grid, the pager or the carousel: its drawable's resource id.
 */
public class WallpaperItem {
    public Integer resourceId;
}
