/*
 * Gives CalorieListFragment its Hilt wiring: a lazily created FragmentComponentManager supplies
 * the generated component, and either attach callback wraps the host context and then injects the
 * fragment once. getContext, onGetLayoutInflater and the ViewModel factory all go through
 * Hilt-aware wrappers, so the fragment's context and its inflated views carry this fragment.
 */
package calorie.lambdas;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for [CalorieListFragment]. Extends [Fragment] and
 * supports Dagger Hilt injection through the fragment component manager.
 */
public abstract class HiltCalorieListFragment extends Fragment
        implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set before injection runs, so later attach calls never inject a second time.
     */
    public boolean injected = false;

    public HiltCalorieListFragment() {}

    @Override
    public Context getContext() {
        // Returns null only before any attach; once a wrapper exists, it is returned even when the
        // base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds Hilt ViewModels and falls back to the superclass factory
        // for all others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final @Nullable
    Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking creates exactly one manager per fragment, even when several threads
     * ask at once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The generated component must implement CalorieListInjector and this object must be a
     * CalorieListFragment, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((CalorieListInjector) getComponentManager().generatedComponent())
                    .inject((CalorieListFragment) this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity, so reattaching
        // a retained fragment to a new activity fails here.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // For an activity host, AndroidX's super.onAttach(context) has already run
        // onAttach(Activity) and injected, so this call does nothing.
        inject();
    }

    @NonNull
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment, not
        // only to the activity.
        return android.view.LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public HiltCalorieListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
