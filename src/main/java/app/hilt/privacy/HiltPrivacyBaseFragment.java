/*
 * Gives TribuneUserPrivacyFragment Hilt field injection on top of a plain AndroidX Fragment. On
 * attach it wraps the host context, then pulls the generated component from a lazily created
 * FragmentComponentManager and calls injectPrivacy once. Context lookups, layout inflation and
 * view model creation afterwards go through the Hilt wrappers. State is per instance: the wrapper,
 * the manager, its lock and the injected flag, plus a check that blocks reattaching to a different
 * activity.
 */
package app.hilt.privacy;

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

import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyFragment;

public abstract class HiltPrivacyBaseFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public HiltPrivacyBaseFragment() {}

    /**
     * The layout id goes to the AndroidX Fragment constructor, whose default onCreateView inflates
     * it.
     */
    public HiltPrivacyBaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Lazily created and kept for the fragment's life; getContext keeps returning it once set.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so the unlocked read in fragmentComponentManager cannot see a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the inject call, so injection happens at most once even if it throws.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Only before the first attach are both contexts missing, which is the one case that
        // yields null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback.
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
        // Double-checked locking on componentManagerLock ensures a single manager per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        // The superclass context is captured on the first call; later calls keep that wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        // The cast to TribuneUserPrivacyFragment fails with ClassCastException for any other
        // subclass.
        if (!injected) {
            injected = true;
            ((PrivacyFragmentComponent) generatedComponent()).injectPrivacy((TribuneUserPrivacyFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Shadowing local; an existing wrapper must belong to this same activity, otherwise
        // checkState fails with the message.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrap before inject; the injected flag ignores the repeat when both overloads run.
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
     * Generic-typed access to the same lazily built manager.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with Hilt's fragment wrapper so inflated views resolve this
        // fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
