/*
 * Base fragment for RecipeCookingFragment that handles Hilt injection by hand. It can take a
 * content layout id, lazily builds one shared FragmentComponentManager, and wraps the host context
 * once for getContext and for inflation. On the first attach it casts the generated component to
 * RecipeCookingInjector and injects this as a RecipeCookingFragment, so that must be the concrete
 * subclass. Both attach paths wrap, then inject.
 */
package app.recipe.cooking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment;

import dagger.hilt.internal.Preconditions;

public abstract class InjectedLayoutFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager cachedComponentManager;

    /**
     * The no-argument form leaves layout creation to the subclass's onCreateView.
     */
    public InjectedLayoutFragment() { }

    public InjectedLayoutFragment(int contentLayoutId) {
        // Fragment's default onCreateView inflates this id, using the inflater returned by
        // onGetLayoutInflater below.
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Null only before any base context or wrapper exists; a wrapper made earlier is still
        // returned after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained with the default factory go through Hilt's fragment factory, with
        // the framework factory as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use, then reuses it.
        return lazyComponentManager().generatedComponent();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking; the volatile field and the lock ensure only one FragmentComponentManager is created
        // across threads.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public final void ensureContextWrapper() {
        // Keeps the first wrapper for the fragment's lifetime; it is not rebuilt when the base
        // context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    // Injects the fragment's dependencies only on the first attach.
    public void injectOnce() {
        if (!injected) {
            // The flag flips before injection, so only the first attach injects.
            injected = true;
            ((RecipeCookingInjector) generatedComponent()).injectRecipeCookingFragment((RecipeCookingFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContextWrapper runs, so on a first attach it is null and the check
        // passes.
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists and FragmentComponentManager.b of it is not the activity now passed in.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check; later calls find the wrapper and the injected flag
        // already set and do nothing.
        ensureContextWrapper();
        injectOnce();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        // Returns the same cached manager as lazyComponentManager.
        return lazyComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater's context on each call.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
