// Stand-in for the Google Mobile Ads SDK (not served by any registry): why an ad was not shown.
package unnamed;

public class ShowError {
}
