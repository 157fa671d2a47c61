// Stand-in for the Google Mobile Ads SDK (not served by any registry): wraps a native-ad listener.
package unnamed;

public class NativeAdLoadedListenerAdapter {
    public NativeAdLoadedListenerAdapter(NativeAdItem.OnLoadedListener listener) {
    }
}
