// Stand-in for the Google Mobile Ads SDK (not served by any registry): told what a shown full-screen ad did.
package unnamed;

public interface FullScreenCallback {
    void onDismissed();

    void onFailedToShow(ShowError adError);

    void onShown();
}
