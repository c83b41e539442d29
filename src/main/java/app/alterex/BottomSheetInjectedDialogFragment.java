/*
 * Adds Hilt field injection by hand to a Material bottom-sheet dialog fragment. On attach it
 * builds a context wrapper tied to this fragment. It then lazily creates one
 * FragmentComponentManager and casts its component to ConfirmRemoveMemberEntryPoint to inject the
 * fragment a single time. getContext and onGetLayoutInflater hand out wrapped contexts so code and
 * views resolve through the fragment's component, and view models are built through Hilt's
 * fragment factory. The wrapper, the manager and the injected flag are per-instance state that all
 * these paths share.
 */
package app.alterex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BottomSheetInjectedDialogFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built on the first attach, or on the first getContext that has a base context, and then kept
     * for this instance's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in getFragmentComponentManager hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists. Once built, the
        // wrapper is returned even if super.getContext() later gives null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The flag is set before the cast, so a second call does nothing, such as when both onAttach
     * overloads run for one attach. Only a ConfirmRemoveMemberBottomSheet may subclass this; any
     * other type makes the cast throw ClassCastException.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;

            ((ConfirmRemoveMemberEntryPoint) getFragmentComponentManager().generatedComponent())
                    .injectFragment((ConfirmRemoveMemberBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // that is, when this same instance is attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a fresh wrapper on each call, so views inflated for this sheet resolve through
        // the fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
