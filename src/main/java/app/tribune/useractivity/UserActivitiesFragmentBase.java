/*
 * Base for an MVP fragment that gets its dependencies from a Hilt component. On attach it wraps
 * the host context once and injects the subclass, which must be a TribuneUserActivitiesFragment.
 * The component manager is built lazily under double-checked locking and is shared by injection
 * and generatedComponent. getContext and the layout inflater hand out the wrapped context, so
 * views and ViewModels are resolved through the fragment's component.
 */
package app.tribune.useractivity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment;

public abstract class UserActivitiesFragmentBase<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked lock in getFragmentComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated onAttach calls inject only once per instance.
     */
    public boolean injected = false;

    private void createContextWrapper() {
        // The wrapper is built once from the first host context and kept afterwards, even across
        // later attach calls.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Null only while nothing is attached and no wrapper is cached; once cached, the wrapper
        // is returned even after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Wraps the default factory as a delegate so ViewModels for this fragment are created
        // through the Hilt factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from creating
            // two managers.
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    /**
     * The component must implement UserActivitiesFragmentComponent and this object must be a
     * TribuneUserActivitiesFragment, or the casts throw.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((UserActivitiesFragmentComponent) getFragmentComponentManager().generatedComponent()).inject((TribuneUserActivitiesFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Because the wrapper is cached, attaching to a different activity would leave a stale
        // context in use, so that case fails here instead.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same wrapper-then-inject order as the Activity overload, so either attach callback
        // leaves the fragment injected.
        createContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware wrapper rather than the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater,this));
    }
}
