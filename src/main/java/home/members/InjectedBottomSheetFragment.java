/*
 * Sets up injection for MembersBottomSheet, a bottom sheet dialog fragment: attaching builds a
 * context wrapper once and then passes the fragment to BottomSheetInjector, cast from the
 * component of a lazily created FragmentComponentManager. The wrapper, manager and injected flag
 * persist for the instance's lifetime and are read by getContext(), generatedComponent() and
 * inject(). Inflated views get a context wrapped around this fragment, and view models are made
 * through Hilt's DefaultViewModelFactories.
 */
package home.members;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class InjectedBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Null until the first attach, or the first getContext() call with a live framework context;
     * after that it is never cleared.
     */
    public ContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // Falls through when either context exists; initContextWrapper then builds the wrapper
        // only if it is still null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {

            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag goes up first, so a failure below leaves it set and later attaches skip
            // injection instead of retrying.
            injected = true;

            BottomSheetInjector bottomSheetInjector =

                    (BottomSheetInjector) getGeneratedComponentManager().generatedComponent();
            bottomSheetInjector.injectBottomSheet((MembersBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // tells the fragment framework the superclass call was made
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // The local copy holds the wrapper from any earlier attach; the check passes when none
        // exists or it belongs to this same activity.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Repeats the Activity overload's setup for hosts where that overload was not called; both
        // steps are no-ops if already done.
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

}
