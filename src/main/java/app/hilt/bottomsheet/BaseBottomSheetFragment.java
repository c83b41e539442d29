/*
 * Hilt base for a bottom sheet dialog. Attaching wraps the host context in a fragment
 * ContextWrapper and injects a QuickAddActivityLogEditDialog through BottomSheetComponent, taken
 * from a lazily built FragmentComponentManager. getContext, the layout inflater and the ViewModel
 * factory are routed through that wrapper or through Hilt, and the injected flag limits injection
 * to one attempt.
 */
package app.hilt.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import dagger.hilt.internal.Preconditions;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * The double-checked creation in generatedComponentManager keeps this to one instance per
     * sheet.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null means the sheet was never attached; once a wrapper exists it is returned even after
        // the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to BottomSheetComponent and this to
            // QuickAddActivityLogEditDialog, so only that subclass injects without a
            // ClassCastException.
            BottomSheetComponent bottomSheetComponent = ((BottomSheetComponent) (generatedComponentManager().generatedComponent()));
            ((BottomSheetComponent) bottomSheetComponent)
                    .inject(((QuickAddActivityLogEditDialog) this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must equal the one now attaching; a retained
        // sheet reattached to a new activity fails here.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats ensureContextWrapper and inject for hosts that reach only this overload; both
        // are no-ops after the first run.
        ensureContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated in the sheet receive the fragment-scoped wrapper as their context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
