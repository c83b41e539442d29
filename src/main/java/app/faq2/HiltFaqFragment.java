/*
 * Base for the FAQ screen's fragment, whose fields are injected through a Hilt fragment component.
 * On attach, it wraps the host context once and then injects once. The injection casts the
 * component to FaqFragmentInjector and this to FaqFragment, so the concrete instance must be an
 * FaqFragment. The component manager is created lazily on first use. getContext, the layout
 * inflater and the view-model factory all return Hilt-aware wrappers around the defaults.
 */
package app.faq2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.faq.view.main.FaqFragment;

public abstract class HiltFaqFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder{
    /**
     * Written once under componentLock; volatile lets the unlocked first check see a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so a repeated attach or a nested call skips it.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Returns null only before the first attach; once built, the wrapper is returned even
        // after the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory to Hilt, which wraps it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManagerInternal() {
        // The lock is taken only while no manager exists, and the second check stops two threads
        // from each creating one.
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
        // Built from super.getContext(), so it must run after attach; later calls reuse the same
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Injects this fragment once through its generated component. */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FaqFragmentInjector) generatedComponent()).injectFaqFragment((FaqFragment) this);
        }
    }

    public HiltFaqFragment() {
    }

    /**
     * Fragment inflates this layout itself in onCreateView.
     */
    public HiltFaqFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerInternal().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when FragmentComponentManager.b of the kept wrapper is this activity. The wrapper
        // is never rebuilt, so a different activity would keep the old one.
        Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        // Both steps are guarded, so running them again when the other onAttach overload also
        // fires changes nothing.
        ensureContextWrapper();
        injectIfNeeded();
    }


    @Override
    public void onAttach(Context context) {
        // AndroidX can call onAttach(Activity) from here, so both overloads may run for one
        // attach; the guards keep it to one wrapper and one injection.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }


    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        // Returns the same lazily built manager that generatedComponent uses.
        return getComponentManagerInternal();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around each inflater, so views inflated by this fragment get a
        // Hilt-aware context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
