// Stand-in for the Google Mobile Ads SDK (not served by any registry): a banner's controller, which
// holds no remote ad manager.
package unnamed;

public class AdViewController {
    public RemoteAdManager adManager;
}
