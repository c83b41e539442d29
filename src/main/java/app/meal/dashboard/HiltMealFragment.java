/*
 * Supplies Hilt field injection to a plain fragment. Attaching wraps the host context, builds a
 * fragment component on first demand and injects the instance as a MealFragment at most once.
 * getContext() returns the kept wrapper, and each onGetLayoutInflater() call wraps the inflater
 * anew. getDefaultViewModelProviderFactory() layers a Hilt factory over the default.
 */
package app.meal.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.main.dashboard.setting.view.meal.MealFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltMealFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    // Created lazily, once per fragment instance.
    public volatile FragmentComponentManager componentManagerField;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Public no-argument constructor, needed because the framework recreates fragments
     * reflectively.
     */
    public HiltMealFragment() {}

    @Override
    public Context getContext() {
        // Null comes back only while no context exists and nothing has been wrapped yet. After
        // that, the stored wrapper is returned even once the fragment is detached.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        attachContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the fallback for view models the Hilt factory does
        // not create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // If two threads both read null here, only the one that enters componentLock first creates
        // the manager. The other finds it set on the second check and returns the same instance.
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerField;
    }

    public final void attachContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    // Injects the fragment's dependencies only once.
    public void inject() {
        if (!injected) {
            // The flag flips before injecting, so later attaches skip this block and a throwing
            // injection is not attempted again. The cast requires the instance to be a
            // MealFragment.
            injected = true;
            ((MealFragmentInjector) lazyComponentManager().generatedComponent()).inject((MealFragment) this);
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public void onAttach(Activity activity) {
        // After the parent call, the state check throws IllegalStateException when a kept wrapper
        // belongs to a different activity than the one now attaching.
        super.onAttach(activity);
        // A retained fragment would be re-attached to a different activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.attachContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads fire for one attach, these two calls are no-ops the second time,
        // because the wrapper and flag are already set.
        this.attachContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The wrapper made here is separate from the contextWrapper field, and LayoutInflater.from
        // obtains the inflater through it, so inflated views can look up this fragment's
        // component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Passes the layout resource to Fragment, whose default onCreateView inflates it.
     */
    public HiltMealFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
