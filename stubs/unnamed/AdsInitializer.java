// Stand-in for the Google Mobile Ads SDK (not served by any registry): starts the SDK and reports back.
package unnamed;

import android.content.Context;

public final class AdsInitializer {
    public static void initialize(Context context, final InitializationListener listener) {
        MainThread.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitialized(new InitializationResult());
            }
        });
    }
}
