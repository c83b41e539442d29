/*
 * Plain fragment base, with no MVP layer, that ties itself to a Hilt fragment component and
 * injects itself once on first attach. Each onAttach wraps the host context with the component
 * manager and then calls injectOnce, which casts the component to FragmentInjector and injects
 * this fragment as a PlanFragment. The manager is built lazily under a lock and shared by
 * generatedComponent and componentManager. getContext and onGetLayoutInflater return contexts
 * wrapped around that manager.
 */
package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Lock for the one-time build of componentManagerHolder; volatile makes the first unlocked
     * read safe to rely on.
     */
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManagerHolder;

    public ContextWrapper contextWrapper;

    /**
     * Set before inject runs and never cleared, so each instance is injected at most once.
     */
    public boolean injected = false;
    @Override
    public Context getContext() {
        // Returns null only before the first wrapper exists; the cached wrapper outlives detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Public and final, unlike the private variants, so callers outside this class can force the
     * wrapper into existence.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerHolder().generatedComponent();
    }

    public final FragmentComponentManager getComponentManagerHolder() {
        // Double-checked locking: only one FragmentComponentManager is ever assigned per instance.
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder;
    }

    public void injectOnce() {
        if (!injected) {
            // A subclass that is not a PlanFragment fails this cast with ClassCastException.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((PlanFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException when an earlier wrapper was built for a different activity
        // than the one now attaching.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext)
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
        injectOnce();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerHolder();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapped around this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
