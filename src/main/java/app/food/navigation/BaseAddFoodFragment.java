/*
 * Hilt base for AddFoodFragment. On attach it wraps the host context in a fragment-scoped
 * ContextWrapper, then injects through the lazily built FragmentComponentManager cast to
 * AddFoodFragmentComponent. getContext and onGetLayoutInflater hand out that wrapper instead of
 * the raw host context. The injected flag and the null check on contextWrapper make repeated
 * attach calls do the work only once.
 */
package app.food.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment;

import dagger.hilt.internal.Preconditions;

public abstract class BaseAddFoodFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built on first need and never reset here, so it outlives a detach.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public BaseAddFoodFragment() {
        super();
    }

    public BaseAddFoodFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; after a detach super.getContext() is null, but the
        // kept wrapper is still returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            // Set before the cast and inject call, so if the subclass is not an AddFoodFragment
            // the ClassCastException is thrown once and later attaches skip injection.
            injected = true;
            AddFoodFragmentComponent component = (
                    (AddFoodFragmentComponent) generatedComponentManager().generatedComponent());
            ((AddFoodFragmentComponent) component).inject((AddFoodFragment) this);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; otherwise the
        // check fails with the message below.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so these two calls usually find the work already done.
        ensureContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated for this fragment get a context tied to the
        // fragment's component rather than the activity's.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
