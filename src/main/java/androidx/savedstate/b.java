package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Controls {@link SavedStateRegistry}
 */
public final class b {

    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    /**
     * Binds one registry to this owner; performRestore() reads the owner's lifecycle and attaches
     * observers to it.
     */
    public b(SavedStateRegistryOwner owner) {
        this.owner = owner;
        registry = new SavedStateRegistry();
    }

    /**
     * Restores the registry from the given state. Must be called while the owner
     * is still in its initialization stage.
     */
    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Restoring is allowed only while the lifecycle is still INITIALIZED; any later state
        // throws before either observer is added.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        registry.performRestore(lifecycle, savedState);
    }

    /**
     * Writes the restored state and the state of every registered provider into the given bundle.
     */
    public void performSave(Bundle outBundle) {
        registry.performSave(outBundle);
    }
}
