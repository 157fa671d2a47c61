package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import unnamed.IterableMap;
import unnamed.SavedStateRegistryOwner;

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
        if (((LifecycleRegistry) lifecycle).b_3 != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(a));
        SavedStateRegistry registry = b;
        // A registry can be restored only once. The flag is set at the very end, so a throw above
        // leaves it unset.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // On a fresh start the bundle is null and the registry's restored state is left as it was.
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    /**
     * Writes the restored state and the state of every registered provider into the given bundle.
     */
    public void b(Bundle outBundle) {
        SavedStateRegistry registry = b;
        Bundle components = new Bundle();
        // Restored entries are copied first, so a provider registered under the same key
        // overwrites the stale restored value.
        Bundle restored = registry.b;
        if (restored != null) {
            components.putAll(restored);
        }
        IterableMap.EntryIterator iterator = registry.a.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(),
                    ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        // This is the same key that a() reads, so this output can be fed back into a() when the
        // owner is recreated.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
