// Stand-in for the Google Mobile Ads SDK (not served by any registry): why an ad did not load.
package unnamed;

public class LoadError {
    public String message;
}
