/*
 * Work constraint check for a network that must not be roaming. It tracks the network state
 * through the shared network tracker. hasConstraint selects the work specs that require
 * NOT_ROAMING. isConstraintMet reads a NetworkStatus and, before API 24, looks only at whether the
 * network is connected.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NotRoamingConstraintController extends BaseConstraintController {
    public static final String TAG = WorkLogger.makeTag("NetworkNotRoamingCtrlr");

    public NotRoamingConstraintController(Context context, TaskRunner taskExecutor) {
        // Every controller made for the same context and runner shares the tracker from
        // TrackerRegistry.
        super((NetworkTracker) TrackerRegistry.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpecInfo workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkKind.NOT_ROAMING;
    }

    @Override
    public boolean isConstraintMet(Object value) {
        NetworkStatus state = (NetworkStatus) value;
        if (Build.VERSION.SDK_INT < 24) {
            WorkLogger.get().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, "
                            + "only checking for connected state.");
            // Below API 24 roaming is not checked: the result is true exactly when the network is
            // disconnected.
            return !state.connected;
        } else {
            // The result is false only when the network is both connected and not roaming.
            return !(state.connected && state.notRoaming);
        }
    }
}
