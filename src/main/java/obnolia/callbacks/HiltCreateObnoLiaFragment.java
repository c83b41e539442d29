/*
 * Lets a plain Fragment take part in Hilt injection. onAttach wraps the host context, obtains the
 * FragmentComponentManager and calls inject, which passes the fragment at most once to
 * ObnoLiaFragmentInjector taken from the generated component. getContext and onGetLayoutInflater
 * return the wrapped context, and the default ViewModel factory comes from
 * DefaultViewModelFactories, so later views and view models use the same component.
 */
package obnolia.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment;

/**
 * Base for CreateObnoLiaFragment: inject() casts this to that class, so any other subclass
 * fails with ClassCastException when attached.
 */
public abstract class HiltCreateObnoLiaFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Created lazily under componentLock with a second null check; volatile makes a manager
     * written by one thread visible to the others.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector call, so repeated onAttach calls inject at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * contentLayoutId goes to Fragment, whose default onCreateView inflates that layout.
     */
    public HiltCreateObnoLiaFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltCreateObnoLiaFragment() {
        super();
    }


    @Override
    public Context getContext() {
        // Before any attach both contexts are null and null is returned; afterwards the first
        // wrapper is returned even if super.getContext() is null again.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed as the fallback that DefaultViewModelFactories wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }
    /**
     * Built once; later calls keep the first wrapper even if super.getContext() changes.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The component is cast to ObnoLiaFragmentInjector and this to CreateObnoLiaFragment, so the
     * component must implement that interface.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ObnoLiaFragmentInjector) fragmentComponentManager().generatedComponent()).injectCreateObnoLiaFragment((CreateObnoLiaFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // marks the fragment's onAttach(Activity) as called, as the superclass would
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach is allowed only to the activity the existing wrapper resolves to;
        // otherwise checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // If both onAttach overloads run for one attach, the null check in initContextWrapper and
        // the injected flag make the second pass change nothing.
        inject();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped so views inflated for this fragment see the fragment's
        // component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
