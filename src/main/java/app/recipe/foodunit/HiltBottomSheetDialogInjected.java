/*
 * Wires Hilt field injection into a material bottom sheet dialog fragment, targeting
 * FoodUnitPickerSheet through BottomSheetDialogComponent. On attach it creates the context wrapper
 * if it is missing, then injects once. Both steps use the component manager, which is built lazily
 * under componentManagerLock. The stored wrapper is what getContext hands out and what a repeated
 * attach is validated against.
 */
package app.recipe.foodunit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetDialogInjected extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Lazily created component manager.
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    // Guards creation of the component manager.
    public final Object componentManagerLock = new Object();
    // Context wrapper returned by C2().
    public ContextWrapper contextWrapper;
    // Whether fragment has been injected. This is needed to guarantee that
    // a fragment is only injected once.
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    /**
     * Once the volatile field is set, no lock is taken; the second null check inside the lock
     * means two threads racing on first use still build only one manager.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is required here: the overridden getContext() calls this method,
            // so using it would recurse.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            // For example, before any attach both are null and null is returned; after an attach
            // the same wrapper keeps coming back.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was built for.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // If the superclass call already reached the Activity overload, these repeats do nothing
        // because of the null check and the flag.
        injectIfNecessary();
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag goes up before inject, so a repeated attach, or one after a failed inject,
            // never injects again; the cast needs this object to be a FoodUnitPickerSheet.
            injected = true;
            ((BottomSheetDialogComponent)getGeneratedComponentManager().generatedComponent()).inject((FoodUnitPickerSheet)this);
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
