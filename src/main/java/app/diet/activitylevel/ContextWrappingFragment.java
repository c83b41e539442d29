/*
 * Base for an MVP fragment that binds itself to a Hilt fragment component and delivers itself to
 * it once, when first attached. Each onAttach overload wraps the host context via the component
 * manager and then runs injectOnce, which passes the fragment to the component's onResult. The
 * manager is created lazily under a lock and reused by generatedComponent and componentManager.
 * getContext and onGetLayoutInflater both return contexts wrapped around that manager, so lookups
 * from this fragment resolve against one component.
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

public abstract class ContextWrappingFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {

    /**
     * Lock for the lazy build of componentManagerHolder; the volatile holder makes the lock-free
     * first read see a complete object.
     */
    public final Object lock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerHolder;

    public ContextWrapper contextWrapper;

    /**
     * Flipped to true before onResult runs, so a failure inside onResult is not retried on a later
     * attach.
     */
    public boolean injected = false;
    @Override
    public Context getContext() {
        // Returns null only when no base context exists and no wrapper was ever built; after that
        // the cached wrapper is returned.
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
        // Wraps the default factory so Hilt can supply view models, with the default one passed
        // along as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerHolder().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManagerHolder() {
        // Double-checked locking: only the first caller inside the lock constructs the manager.
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder;
    }

    /**
     * The cast means only DorlaVikTargetFragment may extend this class. Any other subclass
     * throws ClassCastException on attach.
     */
    public void injectOnce() {
        if (!injected) {
            // injected is set first, so a re-entrant attach during onResult does not call it
            // twice.
            injected = true;
            ((ActiveDietResultHandlerCallback) generatedComponent()).onResult((DorlaVikTargetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails with IllegalStateException if an existing wrapper was made for a different
        // activity than this attach supplies.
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
        // Repeated calls are no-ops because the wrapper is cached and injected stays true.
        initContextWrapper();
        injectOnce();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerHolder();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
