/*
 * On attach the superclass callback runs, the host context is wrapped once, and the fragment is
 * handed to TabFragmentInjector through its component. The component manager is created lazily
 * under componentManagerLock and serves both generatedComponent() and componentManager().
 * getContext() returns the cached wrapper from then on, and onGetLayoutInflater() wraps each
 * inflater's context with this fragment.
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
 * Base for DorlaVikSpecialTypeFragment. It wraps the host context and injects the fragment
 * once through the Hilt fragment component.
 */
public abstract class MvpTabFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P>  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so readers outside the lock see either null or a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated monitor for the lazy creation, separate from any lock on the fragment itself.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    private void ensureContextWrapper() {
        // Builds the wrapper from super.getContext() only once; later host changes keep the first
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    @Override
    public Context getContext() {
        // Null only while neither a host context nor a wrapper exists; otherwise the cached
        // wrapper, even after super.getContext() becomes null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass factory to Hilt's DefaultViewModelFactories,
        // whose result serves as this fragment's default view model factory.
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
        // Flagged before injecting, so only the first attach injects. Any subclass other than
        // DorlaVikSpecialTypeFragment fails the cast.
        if (!injected) {
            injected = true;
            ((TabFragmentInjector) generatedComponent()).injectTabFragment((DorlaVikSpecialTypeFragment) this);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalArgumentException if a wrapper already exists for another activity,
        // binding the instance to its first host.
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
        // Same steps without the activity check; a repeat from the other overload changes nothing.
        ensureContextWrapper();
        injectIfNeeded();
    }
    public GeneratedComponentManager<?> componentManager() {
        return getFragmentComponentManager();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context tied to this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
