// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's start result.
package unnamed;

public class InitializationResult {
}
