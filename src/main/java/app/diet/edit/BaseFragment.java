/*
 * Gives a fragment a Hilt fragment component, a context wrapped for it, and one members injection
 * as a DietTypeFragment. Each onAttach overload calls the superclass first, wraps the host context
 * once, then injects through BaseFragmentInjector. The component manager is built lazily and
 * shared by generatedComponent() and componentManager(), while getContext() and
 * onGetLayoutInflater() hand out wrapped contexts.
 */
package app.diet.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseFragment extends app.base.BaseFragment  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting and never cleared, so each instance injects at most once, and an
     * injection that throws is not retried.
     */
    public boolean injected = false;
    @Override
    public Context getContext() {
        // Null only before any host context or wrapper exists; afterwards the cached wrapper is
        // returned, even once super.getContext() is null again.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }
    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getFragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    /**
     * Wraps super.getContext(), so it needs a host context; both onAttach overloads call super
     * first to provide one.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    public void injectIfNeeded() {
        // Throws ClassCastException unless the component implements BaseFragmentInjector and this
        // is a DietTypeFragment.
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) generatedComponent()).injectBaseFragment((DietTypeFragment) this);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for another activity, so one instance cannot move to
        // a new host.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run for one attach, the wrapper null check and the injected flag make
        // the second pass a no-op.
        ensureContextWrapper();
        injectIfNeeded();
    }
    public GeneratedComponentManager<?> componentManager() {
        return getFragmentComponentManager();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context tied to this fragment, not
        // the plain host context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
