/*
 * Material bottom sheet dialog base that injects GrocerySelectBottomSheet with Hilt. Its generated
 * component comes from one lazily created FragmentComponentManager and is cast to FragmentInjector
 * in injectIfNeeded(). Both the context returned by getContext() and the one used for inflation
 * are Hilt wrappers, and the first is built once from the base context. Attaching builds the
 * wrapper and then injects, and the injected flag ensures injection happens only once.
 */
package grocery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Kept once built; the Activity overload of onAttach compares its activity with the incoming
     * one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards injectIfNeeded; it is raised before the injector runs, so an injection that throws is
     * not attempted again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists. Once the wrapper is
        // built, it is returned even if super.getContext() later goes null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The stock factory is passed to Hilt's DefaultViewModelFactories, and ViewModels for this
        // sheet come from the factory it returns.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The volatile field means a thread skipping the lock sees a fully
     * built manager. At most one FragmentComponentManager is ever created.
     */
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Wraps the base context from super, not this class's getContext(), which itself calls this
     * method.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
        }
    }

    /**
     * Casting this to GrocerySelectBottomSheet means only that subclass can be injected; any other
     * throws ClassCastException.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) lazyComponentManager().generatedComponent())
                    .inject(((GrocerySelectBottomSheet) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedActivity = contextWrapper;
        // An existing wrapper must point at the same activity, or IllegalStateException is thrown;
        // a fresh fragment has no wrapper yet.
        Preconditions.checkState(wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads fire for one attach, these calls find the work already done.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }
}
