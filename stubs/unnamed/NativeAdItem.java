// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native ad.
package unnamed;

public class NativeAdItem {
    public interface OnLoadedListener {
    }
}
