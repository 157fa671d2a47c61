package unnamed;

/**
 * Told once when an ad flow has ended, whether an ad was shown or not.
 */
public interface CompletionCallback {
    void onComplete();
}
