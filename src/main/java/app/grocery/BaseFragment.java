package app.grocery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Base for KitchenFragment only: injectIfNecessary casts this to that class, so any other
 * subclass throws ClassCastException on first attach.
 */
public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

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
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock ensures only one manager is created.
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
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while there is no base context and no wrapper. Once the wrapper exists, it
     * is returned even if super.getContext() is null again.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition requires that a wrapper kept from an earlier attach was built for this
        // same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach paths create the wrapper and inject. The injected flag keeps a second call
        // from injecting twice.
        initContextWrapper();
        injectIfNecessary();
    }

    public void injectIfNecessary() {
        // The flag is set before inject runs, so if inject throws, a later attach does not retry
        // it.
        if (!injected) {
            injected = true;
            ((FragmentInjector)getGeneratedComponentManager().generatedComponent()).inject((KitchenFragment)this);
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, separate from contextWrapper.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
