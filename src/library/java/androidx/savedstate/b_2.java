/*
 * Restores and saves a SavedStateRegistry for the owner it was built with. a(Bundle) must run
 * first, while the owner's lifecycle is still INITIALIZED, and reads back the nested bundle stored
 * under the registry key. b(Bundle) later writes that restored bundle, plus each provider's
 * current state, back under the same key.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Iterator;
import java.util.Map;

public final class b_2 {

    public final c_2 a;
    public final SavedStateRegistry b;

    public b_2(c_2 owner) {
        this.a = owner;
        this.b = new SavedStateRegistry();
    }

    public void a(Bundle savedState) {
        Lifecycle lifecycle = a.getLifecycle();
        // The cast assumes the lifecycle is a LifecycleRegistry, and once the owner has moved past
        // INITIALIZED this throws.
        if (((LifecycleRegistry) lifecycle).b != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        SavedStateRegistry registry = b;
        // c only becomes true at the end of this method, so a second call on the same instance
        // throws here.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void b(Bundle outBundle) {
        SavedStateRegistry registry = b;
        Bundle components = new Bundle();
        Bundle restoredState = registry.b;
        // Restored entries go in first, so a provider with the same key overwrites them while keys
        // no provider claims carry over.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // Each registered provider saves its state under its own key.
        Iterator iterator = registry.a.g();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

}
