// Stand-in for the Google Mobile Ads SDK (not served by any registry): wraps an ad event listener.
package unnamed;

public class AdListenerAdapter {
    public AdListenerAdapter(AdEventListener listener) {
    }
}
