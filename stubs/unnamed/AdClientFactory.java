// Stand-in for the Google Mobile Ads SDK (not served by any registry): the client factory.
package unnamed;

public class AdClientFactory {
}
