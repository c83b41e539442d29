/*
 * Adds Hilt field injection to an MVP fragment. On attach it wraps the base context and then
 * injects itself once through the fragment component. A component manager, built lazily, backs
 * generatedComponent, componentManager and injection alike. The wrapper made at the first attach
 * is what getContext returns and what later attaches are checked against.
 */
package app.blog.postdetail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    // Lazily created component manager.
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    // Guards creation of the component manager.
    public final Object componentManagerLock = new Object();
    // Context wrapper returned by C2().
    public ContextWrapper contextWrapper;
    // Whether fragment has been injected. This is needed to guarantee that
    // a fragment is only injected once.
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * re-check under the lock keeps two racing first callers from each building one.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Must read super.getContext(), because this class's getContext() calls back into this
            // method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any wrapper exists; after that the wrapper is returned even if
        // the base context is null again.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        // Unlike the other base classes, the mvp delegate receives the activity before the
        // wrapper check runs.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must lead to this same activity: attached to A and
        // re-attached to A passes, but re-attached to B fails.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // If the superclass call already ran the Activity overload, the null check and the
        // injected flag make these repeats do nothing.
        injectIfNecessary();
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so later attaches skip this; the casts need the
            // component to implement FragmentComponent and this object to be a BlogDetailFragment.
            injected = true;
            ((FragmentComponent)getGeneratedComponentManager().generatedComponent()).inject((BlogDetailFragment)this);
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped for this fragment instead of the inflater's
        // own.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
