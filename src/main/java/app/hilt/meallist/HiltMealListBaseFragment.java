/*
 * Plain AndroidX Fragment base that gives MealListFragment Hilt field injection. A
 * FragmentComponentManager is created lazily under a lock, and its generated component is cast to
 * MealListComponent for the single injectMealList call made on attach. Before injecting, attach
 * builds a context wrapper that getContext and the layout inflater reuse afterwards. The injected
 * flag and the activity check in onAttach(Activity) keep injection to once per instance and forbid
 * reuse with another activity.
 */
package app.hilt.meallist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment;

public abstract class HiltMealListBaseFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public HiltMealListBaseFragment() {}

    /**
     * AndroidX Fragment inflates this layout id in its default onCreateView.
     */
    public HiltMealListBaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Built once on first attach or getContext and then kept, including after detach.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that a manager published inside the lock is seen fully by threads that skip the
     * lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a second attach, or a retry after inject throws, does nothing.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null is returned only before any attach; after that the stored wrapper is returned even
        // if the superclass context is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the fallback given to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component held by this fragment's component manager.
     */
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so that two threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built around whatever superclass context exists at the first call, and is
        // never rebuilt.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        // Throws ClassCastException unless this instance is a MealListFragment.
        if (!injected) {
            injected = true;
            ((MealListComponent) generatedComponent()).injectMealList(
                    (MealListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Local variable shadows the field; a non-null wrapper whose activity differs from the new
        // one makes checkState fail.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection; the flag makes a second call through the other
        // overload harmless.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Same manager, returned as the generic GeneratedComponentManager type.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt context wrapper for this fragment instead of the inflater's
        // original context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
