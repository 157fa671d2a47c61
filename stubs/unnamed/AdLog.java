// Stand-in for the Google Mobile Ads SDK's internal logger (not served by any registry): it
// writes to Android's log under one tag.
package unnamed;

import android.util.Log;

public final class AdLog {
    static final String TAG = "Ads";

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void log(String message, Throwable t) {
        Log.i(TAG, message, t);
    }

    public static void logLoadFailure(String message, Throwable t) {
        error(message, t);
    }

    public static void logSetupFailure(String message, Throwable t) {
        error(message, t);
    }
}
