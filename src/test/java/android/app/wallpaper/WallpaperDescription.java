package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 class; at SDK 35 it must merely
 * exist for WallpaperManager to load.
 */
public final class WallpaperDescription {
}
