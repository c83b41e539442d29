/*
 * On each attach the superclass callback runs first, then the host context is wrapped once and the
 * fragment is passed to the ListFragmentInjector taken from its component. The component manager
 * is created lazily under componentManagerLock and backs both generatedComponent() and
 * componentManager(). Once a wrapper exists getContext() keeps returning it, and
 * onGetLayoutInflater() wraps each inflater's context with this fragment.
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

/**
 * Base for DorlaVikBreastfeedingFragment. It wraps the host context and injects the fragment
 * once through the Hilt fragment component.
 */
public abstract class MvpListFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P>  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in getFragmentComponentManager publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated monitor, so the lazy creation does not lock on the fragment itself.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    private void ensureContextWrapper() {
        // Wraps super.getContext() at most once; later host changes do not replace the wrapper.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    @Override
    public Context getContext() {
        // Null only while the fragment has neither a host context nor a wrapper; otherwise the
        // cached wrapper, even after super.getContext() becomes null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass factory to Hilt's DefaultViewModelFactories,
        // whose result is the default factory for this fragment's view models.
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
        // The flag is set before injecting, so a second onAttach does nothing. Any subclass other
        // than DorlaVikBreastfeedingFragment fails the cast.
        if (!injected) {
            injected = true;
            ((ListFragmentInjector) generatedComponent()).injectListFragment((DorlaVikBreastfeedingFragment) this);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalArgumentException if a wrapper already exists for another activity, so the
        // instance stays bound to its first host.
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
        // Without the activity check, the same steps run; a second pass from the other overload
        // changes nothing.
        ensureContextWrapper();
        injectIfNeeded();
    }
    public GeneratedComponentManager<?> componentManager() {
        return getFragmentComponentManager();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context tied to this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
