// Stand-in for the Google Mobile Ads SDK (not served by any registry): why a native ad did not load.
package unnamed;

public class AdLoadError {
}
