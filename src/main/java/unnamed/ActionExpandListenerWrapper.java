package unnamed;

import android.view.MenuItem;

/**
 * Hands a menu item's expand and collapse events to the callback.
 */
public class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final ActionExpandCallback callback;

    public ActionExpandListenerWrapper(ActionExpandCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return callback.onMenuItemActionExpand(item);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return callback.onMenuItemActionCollapse(item);
    }
}
