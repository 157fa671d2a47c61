// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native-ad request.
package unnamed;

public class AdRequestData {
    public final AdRequestOptions options;

    public AdRequestData(AdRequestOptions options) {
        this.options = options;
    }
}
