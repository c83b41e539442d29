package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BasePresenterFragment<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;



    @Override
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists. Once built, the
        // wrapper is returned even if super.getContext() later gives null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field gives exactly one manager per fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet, or when FragmentComponentManager.b of the existing wrapper is this
        // same activity; otherwise Preconditions.a gets false and the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection. Both steps do nothing after their first run.
        initContextWrapper();
        injectFragment();
    }

    public void injectFragment() {
        // The flag is set before inject, so the fragment is injected at most once, as a
        // GarleRenMutualFragment.
        if (!injected) {
            injected = true;
            ((PresenterFragmentInjector) getComponentManager().
                    generatedComponent()).inject((GarleRenMutualFragment) this);
        }

    }



    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater is made on every call, unlike contextWrapper, which is
        // made once.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContextWrapper() {
        // Built once from super.getContext(). Later calls keep the first wrapper, so its base context
        // stays fixed.
        if (contextWrapper == null) {
            Context context = super.getContext() ;
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context   , this);
        }
    }


}
