/*
 * Hilt wiring for a BottomSheetDialogFragment whose only injectable subclass is
 * KitchenExpireDateBottomSheet. Attaching creates a context wrapper and then injects through a
 * component obtained from a lazily built FragmentComponentManager. Later context lookups, layout
 * inflation and view model creation all pass through Hilt-aware wrappers. A single instance keeps
 * the wrapper, the manager and an injected flag, and it refuses to be reattached to a different
 * activity.
 */
package app.hilt.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on first need and never cleared; getContext returns it even after the superclass
     * context becomes null.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, which is needed for the lock-free first null check in fragmentComponentManager to
     * be correct.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards injectIfNeeded; it is set before the inject call, so a failing inject is not
     * attempted again.
     */
    public boolean injected;

    public HiltDialogFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Null only when neither the superclass context nor an earlier wrapper exists, that is,
        // before the first attach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass factory, which is passed in as
        // its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component held by this fragment's component manager.
     */
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        // Lazy, thread-safe creation: the check is repeated under componentManagerLock so that
        // only one manager is ever stored.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        // The first call fixes the wrapper around the superclass context that exists at that
        // moment.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        // Casting this to KitchenExpireDateBottomSheet throws ClassCastException for any other
        // subclass.
        if (!injected) {
            injected = true;
            ((DialogComponent) generatedComponent()).inject(
                    (KitchenExpireDateBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Shadows the field; if a wrapper already exists, its activity must equal the new one, or
        // checkState fails with this message.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection; calling both overloads injects only once
        // because of the injected flag.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * The same manager as fragmentComponentManager, exposed through the generic interface type.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see a Hilt context wrapper tied to this fragment
        // rather than the plain host context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
