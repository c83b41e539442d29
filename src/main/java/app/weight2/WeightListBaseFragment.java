/*
 * Hilt base for WeightListFragment. On attach it wraps the host context in a context tied to the
 * fragment component, creates a single FragmentComponentManager on first use, and injects itself
 * once through WeightListInjector, casting this to WeightListFragment. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt, so views and view models see the
 * fragment component.
 */
package app.weight2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment;

public abstract class WeightListBaseFragment
        extends
        Fragment
        implements
        GeneratedComponentManager
        {

    //region Hilt component
    // guards the lazy creation of the component manager
    public final Object componentManagerLock = new Object();
    // the fragment component manager, created on first use
    public volatile FragmentComponentManager fragmentComponentManager;
    // context wrapper connected to the fragment component
    public ContextWrapper contextWrapper;
    // the flag of injection important for determine this fragment is injected or not
    public boolean injected = false;

    public WeightListBaseFragment() {
        super();
    }

    public WeightListBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a repeated attach to a different activity than the one the existing wrapper was
        // built on, since the wrapper and its component stay bound to that first activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach overloads can run for one attach; ensureContextWrapper and the injected flag
        // make the repeated calls do nothing.
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is used because the overridden getContext would call back into this
            // method.
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Before any attach both values are null, so null is returned rather than wrapping a null
        // context; once a wrapper exists it is returned even if the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, with the superclass factory as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // returns the fragment component
    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    // returns the component manager, creating it once in a thread safe way
    public final FragmentComponentManager getFragmentComponentManager() {
        // The volatile field lets the common path skip the lock, and the check repeated inside the
        // lock stops two threads from each creating a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    // exposes the component manager of this fragment
    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    public void inject(){
        if (!injected) {
            // The flag is set before injecting, so a second attach never injects again.
            injected = true;
            ((WeightListInjector) generatedComponent()).inject(((WeightListFragment) this));
        }
    }
    //endregion
}
