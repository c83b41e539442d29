/*
 * Base for an MVP fragment that ties itself to a Hilt fragment component and hands itself to that
 * component once, on first attach. Attaching wraps the host context through the component manager,
 * then injectOnce casts the component to ActivityLevelFragmentCallback and passes this fragment,
 * cast to ActivityLevelFragment, to onAttachedEvent. The manager is built lazily and shared by
 * generatedComponent and componentManager. getContext and onGetLayoutInflater both hand out
 * wrapped contexts tied to that manager.
 */
package app.diet.activitylevel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import mvp.BasePresenter;
import mvp.BaseView;

public abstract class ComponentBoundFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {

    /**
     * Guards the one-time creation of componentManagerHolder; volatile on the holder lets the
     * unlocked first check see a fully built manager.
     */
    public final Object lock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerHolder;

    public ContextWrapper contextWrapper;

    /**
     * Set before the callback runs, so a callback that throws is not retried on a later attach.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null only before any attach; once built, the wrapper is returned even after
        // super.getContext() becomes null on detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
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

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManagerHolder() {
        // Double-checked locking: concurrent first callers build a single manager, and later
        // callers skip the lock.
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder;
    }

    public void injectOnce() {
        if (!injected) {
            // A subclass that is not an ActivityLevelFragment fails this cast with
            // ClassCastException.
            injected = true;
            ((ActivityLevelFragmentCallback) generatedComponent()).onAttachedEvent((ActivityLevelFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        // On a repeat attach contextWrapper is already set and injected is true, so both calls do
        // nothing.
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
        // Views inflated here get a context tied to this fragment's component rather than the
        // plain inflater context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
