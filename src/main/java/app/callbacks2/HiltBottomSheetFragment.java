/*
 * Base bottom sheet dialog that connects a Hilt FragmentComponentManager to the fragment lifecycle
 * so that QuickAddFoodLogEditSheet gets field injection. Either onAttach overload first builds a
 * context wrapper from the host context, then injects once through the lazily created component.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, and view model creation is
 * routed through Hilt's factory. The wrapper, the manager and the injected flag are per-instance
 * state that these methods share.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set once by ensureContextWrapper and kept after detach, so getContext can still return it
     * when the superclass context is null.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in fragmentComponentManager sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set to true before inject runs, so repeated attach calls inject at most once, and an inject
     * that throws is not retried.
     */
    public boolean injected;

    public HiltBottomSheetFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach; once the wrapper exists it is returned even
        // if the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that Hilt's fragment factory wraps.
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
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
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
        // Wraps whatever context the superclass holds at the first call; later calls reuse that
        // wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        // The cast of this to QuickAddFoodLogEditSheet throws ClassCastException for any other
        // subclass, so that class is the only one that can be injected.
        if (!injected) {
            injected = true;
            ((BottomSheetComponent) generatedComponent()).inject(
                    (QuickAddFoodLogEditSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Copied to a local variable that shadows the field; an existing wrapper must resolve to
        // this same activity, or checkState fails with the message below.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrap, then inject, in the same order as the Context overload; the injected flag turns a
        // second pass through either overload into a no-op.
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
     * Returns the same lazily created manager under the generic GeneratedComponentManager type.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the superclass inflater so that views inflated for this fragment get a context
        // that carries its component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
