/*
 * Base for a bottom sheet dialog that ties itself to a Hilt fragment component and injects itself
 * once on first attach. Each onAttach wraps the host context with the component manager, then
 * injectOnce casts the component to SheetInjector and injects this sheet as a
 * FenveVexConfirmFragment. The manager is built lazily under a lock and reused by
 * generatedComponent and componentManager. getContext and onGetLayoutInflater hand out contexts
 * wrapped around that manager, so the dialog's views resolve against the same component.
 */
package app.sheet2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Lock for creating componentManagerHolder once; volatile lets the lock-free check see a fully
     * built manager.
     */
    public final Object lock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerHolder;

    public ContextWrapper contextWrapper;

    /**
     * Set before inject is called and never reset, so injection happens at most once per instance.
     */
    public boolean injected = false;
    @Override
    public Context getContext() {
        // Returns null only if no base context exists and no wrapper was built; afterwards the
        // cached wrapper is returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can provide view models, passing the default along as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerHolder().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManagerHolder() {
        // Double-checked locking: concurrent first callers end up sharing a single manager.
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder;
    }

    /**
     * Only FenveVexConfirmFragment may extend this class. Other subclasses fail the cast on
     * attach.
     */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before inject, so a re-entrant attach during injection skips it.
            injected = true;
            ((SheetInjector) generatedComponent()).inject((FenveVexConfirmFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than this attach supplies.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // On repeat attaches both calls are no-ops, since the wrapper is cached and injected stays
        // true.
        injectOnce();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerHolder();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated sheet views get a context bound to this sheet's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
