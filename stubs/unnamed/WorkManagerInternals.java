// Stand-in for internal types of AndroidX WorkManager, declaring only what the copied
// NotRoamingConstraintController in package unnamed uses.
package unnamed;

import android.content.Context;
import android.util.Log;

abstract class BaseConstraintController {
    final NetworkTracker tracker;

    BaseConstraintController(NetworkTracker tracker) {
        this.tracker = tracker;
    }

    abstract boolean hasConstraint(WorkSpecInfo workSpec);

    abstract boolean isConstraintMet(Object value);
}

final class WorkLogger {
    static final WorkLogger INSTANCE = new WorkLogger();

    static String makeTag(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    static WorkLogger get() {
        return INSTANCE;
    }

    void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

interface TaskRunner {}

final class TrackerRegistry {
    static TrackerRegistry instance;
    final NetworkTracker networkTracker = new NetworkTracker();

    /**
     * The context and task runner are ignored here, whereas WorkManager builds its trackers from
     * them; this network tracker holds and reports no network state.
     */
    static synchronized TrackerRegistry getInstance(Context context, TaskRunner taskRunner) {
        if (instance == null) {
            instance = new TrackerRegistry();
        }
        return instance;
    }
}

final class NetworkTracker {}

final class WorkSpecInfo {
    WorkConstraints constraints;
}

final class WorkConstraints {
    NetworkKind requiredNetworkType;
}

enum NetworkKind { NOT_ROAMING }

final class NetworkStatus {
    boolean connected;
    boolean notRoaming;
}
