/*
 * Gives JalnoRexBottomSheet its Hilt wiring on top of BottomSheetDialogFragment: one lazily
 * created FragmentComponentManager holds the generated component, and each attach wraps the base
 * context and then injects once. The context, the layout inflater and the ViewModel factory are
 * all replaced by Hilt-aware versions bound to this sheet. Because onAttach is marked CallSuper, a
 * subclass that overrides it and skips super never gets injected.
 */
package jalnorex;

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
 * Base class for [JalnoRexBottomSheet]. Extends
 * BottomSheetDialogFragment and supports Dagger Hilt injection
 * through the fragment component manager.
 */
public abstract class HiltBottomSheetFragment
        extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    /**
     * Volatile so the lock-free null check in getComponentManager never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Guards inject; it is set first, so a second attach, or an injection that threw, does not run
     * the injector again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null comes back only while neither a base context nor a wrapper exists; after the first
        // attach the wrapper keeps being returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt ViewModels are created by Hilt and others by the
        // default factory.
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
     * The lock is taken only while the manager is still null; the inner check stops two threads
     * from each creating one.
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
     * Requires the generated component to implement SheetInjector and this object to be a
     * JalnoRexBottomSheet; otherwise the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SheetInjector) getComponentManager().generatedComponent())
                    .inject((JalnoRexBottomSheet) this);
        }
    }

    @CallSuper
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must point to this same activity; a sheet kept across a change of
        // activity fails here instead of keeping stale bindings.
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
        // When the host has an activity, AndroidX's super.onAttach(context) already called
        // onAttach(Activity), so injection has run and this call returns at once.
        inject();
    }

    @NonNull
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater uses a fragment-bound context, so views inflated in this sheet can
        // reach its bindings.
        return android.view.LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
