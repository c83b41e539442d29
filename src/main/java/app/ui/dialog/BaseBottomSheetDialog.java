/*
 * Adds Hilt field injection to a Material bottom sheet dialog fragment. The fragment lazily owns a
 * FragmentComponentManager and wraps its host context so that getContext and layout inflation
 * resolve through Hilt. It injects itself once when attached, in a fixed order: super.onAttach
 * sets the host context, ensureContextWrapper wraps it, and inject passes this instance, cast to
 * LeaveHomeFragment, to the component's injectDialog. ViewModels obtained through the default
 * factory also go through Hilt's fragment factory.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once from the first host context and then kept; getContext returns this wrapper
     * instead of the raw host context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, both the host context and the wrapper are null, so null is returned;
        // after attach, the wrapper is built on demand.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * manager, and the second check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Relies on super.getContext() already being set, which both onAttach overloads ensure by
     * calling super first.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * The flag is set before the component call, so if injection throws, a later attach will not
     * retry it.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DialogInjector) getComponentManager().generatedComponent()).injectDialog((LeaveHomeFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists for a different activity, as with a retained fragment
        // reattaching elsewhere, checkState throws instead of keeping the stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * The null check in ensureContextWrapper and the injected flag keep this harmless if both
     * onAttach overloads run for one attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is rebuilt over a Hilt context wrapper so that views inflated by this
        // dialog can reach its component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
