/*
 * Hilt injection added to a Mosby MvpFragment base, for TribuneUserRequestsFragment. When the
 * fragment attaches, a context wrapper is created first, then the component from a lazily built
 * FragmentComponentManager is cast to UserRequestsComponent and injectRequests runs once. The
 * stored wrapper also serves getContext and layout inflation, and view models come from Hilt's
 * fragment factory. Here ensureContextWrapper is private, unlike the other bases, so subclasses
 * cannot force wrapper creation directly.
 */
package app.hilt.requests;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import mvp.BaseView;

import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.requests.view.TribuneUserRequestsFragment;

/**
 * A convenient base Fragment for Fragments that use mvp
 */
public abstract class HiltMvpRequestsFragment<V extends BaseView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Kept once created; getContext returns it even after the superclass context is gone.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked read in fragmentComponentManager is sound.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injectRequests runs, so repeated attaches and a failed inject are not retried.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        // The wrapper is built once from the superclass context seen at that call.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when no host context has ever been wrapped.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        // The second null test under the lock keeps two threads from storing different managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the component held by this fragment's component manager.
     */
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        // Throws ClassCastException unless this instance is a TribuneUserRequestsFragment.
        if (!injected) {
            injected = true;
            ((UserRequestsComponent) generatedComponent()).injectRequests((TribuneUserRequestsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Shadowing local; reattaching to an activity other than the one behind the existing
        // wrapper fails checkState.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper precedes injection; the injected flag absorbs a second call through the
        // other overload.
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
     * Exposes fragmentComponentManager under the generic GeneratedComponentManager type.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt context wrapper tied to this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
