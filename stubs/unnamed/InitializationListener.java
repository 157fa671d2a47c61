// Stand-in for the Google Mobile Ads SDK (not served by any registry): told when the SDK has started.
package unnamed;

public interface InitializationListener {
    void onInitialized(InitializationResult result);
}
