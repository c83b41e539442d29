/*
 * Gives a Fragment base class Hilt wiring: a lazily built FragmentComponentManager, a context
 * wrapper tied to this fragment, and a one-time injection as a WeightFragment. Both onAttach
 * overloads build the wrapper before they inject, so from then on getContext returns the wrapper.
 * getContext, initContextWrapper and onAttach share contextWrapper. generatedComponent,
 * componentManager and injectFragment share the manager from getComponentManager. The layout
 * inflater and the default ViewModel factory are also Hilt wrappers around the superclass results.
 */
package app.diet.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseWeightFragment extends Fragment implements GeneratedComponentManagerHolder {
/**
 * Null until initContextWrapper runs. Once set it is never replaced, and getContext returns it
 * instead of the base context.
 */
public ContextWrapper contextWrapper ;
/**
 * Volatile so that the unlocked check in getComponentManager sees a fully built manager.
 */
public volatile FragmentComponentManager generatedComponentManager;
public final Object componentLock = new Object() ;

/**
 * Set in injectFragment before inject runs, so a later attach never injects again, even if the
 * first inject threw.
 */
public boolean injected  = false ;

    public BaseWeightFragment() {
    }

    /**
     * Passes the layout id to Fragment; the Hilt wiring is the same as with the no-argument
     * constructor.
     */
    public BaseWeightFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists. Once the wrapper is
        // built, it is returned even if super.getContext() later gives null.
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

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on componentLock keeps this to one FragmentComponentManager per
        // fragment, even when two threads call at once.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        // Built once from super.getContext(). Later calls keep the first wrapper, so its base context
        // stays fixed for this fragment.
        if (contextWrapper == null) {
            Context context = super.getContext() ;
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context ,this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper  = this.contextWrapper ;
        // Passes only when no wrapper exists yet, or when FragmentComponentManager.b of the existing wrapper is this
        // same activity; otherwise Preconditions.a gets false and the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // The wrapper made here is the one that findActivity checks against on any later attach.
        initContextWrapper();
        injectFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    /**
     * Casts the component to WeightFragmentInjector and this to WeightFragment, so a subclass that
     * is not a WeightFragment gets a ClassCastException on its first attach.
     */
    public void injectFragment() {
        if(!injected ) {
            injected = true ;
            ((WeightFragmentInjector) getComponentManager().
                    generatedComponent()).inject((WeightFragment) this);
        }
    }
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a Hilt context wrapper tied to this
        // fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
