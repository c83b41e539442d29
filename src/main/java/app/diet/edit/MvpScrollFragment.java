/*
 * Equips an MVP fragment with view V and presenter P with a Hilt fragment component, a wrapped
 * context and a single members injection as a DifficultyEditFragment. Each onAttach runs the
 * superclass first, wraps the host context once, and casts the lazily created component to
 * ScrollFragmentInjector to inject. From then on getContext() and onGetLayoutInflater() supply
 * contexts wrapped with this fragment.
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

public abstract class MvpScrollFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P>  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, assigned only inside the lock, so other threads never observe a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    private void ensureContextWrapper() {
        // Creates the wrapper once from super.getContext(); later calls leave it unchanged.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    @Override
    public Context getContext() {
        // Returns null only before any host context or wrapper exists; afterwards the cached
        // wrapper, even when super.getContext() is null.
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
            // Set before the injection call and never cleared, so a throwing injection is not
            // repeated; the cast needs a DifficultyEditFragment.
            injected = true;
            ((ScrollFragmentInjector) generatedComponent()).injectScrollFragment((DifficultyEditFragment) this);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalArgumentException when a wrapper already belongs to another activity.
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
        // Running after the other overload in the same attach changes nothing, since wrapper and
        // flag are already set.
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
