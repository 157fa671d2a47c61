// Stand-in for the Google Mobile Ads SDK (not served by any registry): a full-screen ad. Every load
// hands back a blank ad, whose show() reports shown and then dismissed, posted on the main looper.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class FullScreenAd {
    public FullScreenCallback contentCallback;

    public static void load(Context context, String adUnitId, AdLoadRequest request, final FullScreenLoadCallback callback) {
        MainThread.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new FullScreenAd());
            }
        });
    }

    public void setContentCallback(FullScreenCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        MainThread.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.onShown();
                    contentCallback.onDismissed();
                }
            }
        });
    }
}
