// Stand-in for the Google Mobile Ads SDK (not served by any registry): a banner's events.
package unnamed;

public interface BannerListener {
    void onOpened();

    void onImpression();

    void onLoadFailed(LoadError error);

    void onClicked();

    void onClosed();

    void onLoaded();
}
