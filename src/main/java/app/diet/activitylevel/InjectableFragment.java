/*
 * Base for an MVP fragment that connects to a Hilt fragment component and gives itself to that
 * component exactly once per instance. Attaching wraps the host context with the component
 * manager, then injectOnce casts the component to DorlaVikWeightFragmentCallback and calls onEvent
 * with this fragment cast to DorlaVikWeightFragment. The manager is built lazily under a lock and
 * reused by generatedComponent and componentManager. getContext and onGetLayoutInflater hand out
 * contexts wrapped around that same manager.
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

public abstract class InjectableFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {

    /**
     * Serializes creation of componentManagerHolder; volatile ensures the unlocked null check sees
     * a fully constructed manager.
     */
    public final Object lock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerHolder;

    public ContextWrapper contextWrapper;

    /**
     * Marks that onEvent has been sent; it is never reset, so a reattached instance is not sent
     * again.
     */
    public boolean injected = false;
    @Override
    public Context getContext() {
        // null only until the first wrapper exists; afterwards the cached wrapper survives detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's own getContext returns the wrapper
            // being built here.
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
        // Double-checked locking: one manager per fragment even with concurrent first calls.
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
            // Any subclass other than DorlaVikWeightFragment fails the cast below with
            // ClassCastException on attach.
            injected = true;
            ((DorlaVikWeightFragmentCallback) generatedComponent()).onEvent((DorlaVikWeightFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Rejects a second attach whose activity differs from the one the existing wrapper was
        // built for, throwing IllegalStateException.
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
        injectOnce();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerHolder();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context bound to this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
