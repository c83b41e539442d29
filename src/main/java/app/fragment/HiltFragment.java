/*
 * Base fragment that joins Hilt by hand. It lazily builds one FragmentComponentManager, wraps the
 * host context and layout inflater through it, and injects the fragment once on attach. Injection
 * casts the component to ReferrerFragmentInjector and this to ReferrerFragment, so only a
 * ReferrerFragment subclass can attach without a ClassCastException.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public ContextWrapper baseContext;
    /**
     * volatile makes the double-checked creation in generatedComponentManager publish a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
        super();
    }

    public HiltFragment(int docViewId) {
        super(docViewId);
    }

    @Override
    public Context getContext() {
        // Returns null only when neither a host context nor a wrapper exists; once built, the
        // wrapper keeps being returned even after the host context is gone.
        if (super.getContext() == null && baseContext == null) {
            return null;
        }
        initContextWrapper();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager generatedComponentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    public final void initContextWrapper() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The injected flag makes a second onAttach call, from either overload, skip injection.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ReferrerFragmentInjector) generatedComponentManager().generatedComponent()).injectReferrerFragment((ReferrerFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first so that super.getContext is set when the wrapper is created.
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise the
        // check fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters obtained here go through a Hilt context wrapper, so views they create can
        // reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
