/*
 * Gives ObnoLiaSheet its Hilt wiring on top of BottomSheetDialogFragment: a
 * FragmentComponentManager, created once on first use, supplies the generated component, and
 * attaching wraps the base context before injecting exactly once. getContext, onGetLayoutInflater
 * and the ViewModel factory all return Hilt-aware versions tied to this sheet. onAttach is marked
 * CallSuper, because a subclass that skips super would never be injected.
 */
package obnolia.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for [ObnoLiaSheet]. Extends
 * BottomSheetDialogFragment and supports Dagger Hilt injection
 * through the fragment component manager.
 */
public abstract class AltHiltBottomSheetFragment
        extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    /**
     * Volatile so a manager published under the lock is seen fully built by the unlocked first
     * check.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set before the injector runs, so repeated attach calls, or a retry after a failed injection,
     * never inject again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Yields null only before the first attach; after that the wrapper is returned even when
        // the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory creates Hilt ViewModels and hands every other ViewModel to the
        // superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final @Nullable
    Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Only the first caller that finds the manager null creates it; the re-check under the lock
     * blocks a second creation.
     */
    public final FragmentComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The generated component must implement AltSheetInjector and this object must be an
     * ObnoLiaSheet, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((AltSheetInjector) getComponentManager().generatedComponent())
                    .inject((ObnoLiaSheet) this);
        }
    }

    @CallSuper
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity, so a sheet
        // reattached to a different activity fails this check.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // For an activity host, AndroidX's super.onAttach(context) has already routed through
        // onAttach(Activity), so this inject call is a no-op.
        inject();
    }

    @NonNull
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context tied to this sheet rather than only
        // to the activity.
        return android.view.LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
