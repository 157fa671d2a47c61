// Stand-in for the Google Mobile Ads SDK (not served by any registry): the client registry.
package unnamed;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
