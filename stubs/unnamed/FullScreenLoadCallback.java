// Stand-in for the Google Mobile Ads SDK (not served by any registry): told how a full-screen load ended.
package unnamed;

public interface FullScreenLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadError loadAdError);
}
