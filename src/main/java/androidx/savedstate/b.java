package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Controls {@link SavedStateRegistry}
 */
public final class b {

    public final SavedStateRegistryOwner a;
    public final SavedStateRegistry b;

    /**
     * Binds one registry to this owner; a() reads the owner's lifecycle and attaches observers to
     * it.
     */
    public b(SavedStateRegistryOwner owner) {
        a = owner;
        b = new SavedStateRegistry();
    }

    /**
     * Restores the registry from the given state. Must be called while the owner
     * is still in its initialization stage.
     */
    public void a(Bundle savedState) {
        Lifecycle lifecycle = a.getLifecycle();
        // Restoring is allowed only while the lifecycle is still INITIALIZED; any later state
        // throws before either observer is added.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(a));
        b.performRestore(lifecycle, savedState);
    }

    /**
     * Writes the restored state and the state of every registered provider into the given bundle.
     */
    public void b(Bundle outBundle) {
        b.performSave(outBundle);
    }
}
