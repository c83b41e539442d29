/*
 * Adds a Hilt fragment component, a wrapped context and one members injection to an MVP fragment
 * typed by view V and presenter P, injected as a DietTypeDescriptionFragment. On attach the
 * superclass runs first, the host context is wrapped once, and the component, created lazily under
 * a lock, is cast to DialogFragmentInjector for injection. Afterwards getContext() and
 * onGetLayoutInflater() expose contexts wrapped for this fragment.
 */
package app.diet.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseMvpFragment;
import mvp.BasePresenter;
import mvp.BaseView;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MvpDialogFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P>  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in getFragmentComponentManager never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    private void ensureContextWrapper() {
        // Assigned at most once; later calls keep the first wrapper even if the host context
        // changes.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    @Override
    public Context getContext() {
        // Null only before any host context or wrapper exists; the cached wrapper is returned
        // afterwards, also once super.getContext() goes null.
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
    public void injectIfNeeded() {
        if (!injected) {
            // Set first and never cleared, so a failed injection is not retried; the casts throw
            // unless this is a DietTypeDescriptionFragment.
            injected = true;
            ((DialogFragmentInjector) generatedComponent()).injectDialogFragment((DietTypeDescriptionFragment) this);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity once a wrapper exists, by throwing
        // IllegalArgumentException.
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
        // If both overloads run for one attach, the wrapper and the injection still happen at most
        // once each.
        ensureContextWrapper();
        injectIfNeeded();
    }
    public GeneratedComponentManager<?> componentManager() {
        return getFragmentComponentManager();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
