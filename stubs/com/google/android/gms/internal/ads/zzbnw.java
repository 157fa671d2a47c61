// Stand-in for the Google Mobile Ads SDK (not served by any registry): the native-ad options.
package com.google.android.gms.internal.ads;

public final class zzbnw {
    public zzbnw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
