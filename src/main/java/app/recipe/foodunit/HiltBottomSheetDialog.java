/*
 * Gives a material bottom sheet dialog fragment Hilt field injection, aimed at EditFoodUnitSheet
 * through BottomSheetComponent. Attaching wraps the base context once and then injects once. The
 * lazily built component manager serves both injection and generatedComponent. Later attaches are
 * checked against the activity behind the stored wrapper, and inflation and view model factories
 * are routed through Hilt helpers.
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

public abstract class HiltBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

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
     * The volatile field lets callers skip the lock after creation; re-checking inside the lock
     * keeps concurrent first calls from building two managers.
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
            // Uses super.getContext() because getContext() here calls initContextWrapper and would
            // loop.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only until a wrapper exists; from then on the stored wrapper is returned,
        // even with no base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a stored wrapper points at another activity; a first attach, with no wrapper,
        // always passes.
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
        injectIfNecessary();
    }

    public void injectIfNecessary() {
        if (!injected) {
            // Setting the flag first makes every later call a no-op; the cast throws unless this
            // object is an EditFoodUnitSheet.
            injected = true;
            ((BottomSheetComponent)getGeneratedComponentManager().generatedComponent()).inject((EditFoodUnitSheet)this);
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet see a context wrapper tied to this fragment rather than
        // the inflater's own context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
