package unnamed;

import android.view.MenuItem;

/**
 * Told when a menu item's action view expands or collapses; both are allowed unless overridden.
 */
public interface ActionExpandCallback {
    default boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    default boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }
}
