// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad request.
package unnamed;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
