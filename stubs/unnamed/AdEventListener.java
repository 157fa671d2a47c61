// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native-ad loader's events.
package unnamed;

public interface AdEventListener {
    void onAdLoadFailed(AdLoadError loadAdError);
}
