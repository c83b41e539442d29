/*
 * Adds Hilt field injection to a Material bottom sheet fragment. It lazily creates a
 * FragmentComponentManager, wraps the host context so that getContext and inflation resolve
 * through Hilt, and injects itself once on attach. The attach order matters: super.onAttach
 * supplies the host context, ensureContextWrapper wraps it, and inject hands this instance, cast
 * to EditActivityLogFragment, to the component's injectFragment. ViewModels requested through the
 * default factory are created by Hilt's fragment factory, layered over the framework's default.
 */
package app.ui.sheet;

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

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once from the first available host context and returned by getContext in place of the
     * raw host.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run across repeated onAttach calls.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach there is no host context and no wrapper, so null is returned; afterwards
        // the wrapper is created lazily.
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
     * The volatile read skips locking once the manager exists, and the recheck inside the lock
     * keeps two racing threads from creating two managers.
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
     * Depends on super.getContext() being non-null, which both onAttach overloads ensure by
     * calling super before this.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Because the flag is set before the component call, an injection that throws is not repeated
     * on a later attach.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) getComponentManager().generatedComponent()).injectFragment((EditActivityLogFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper is already held for another activity, checkState throws
        // IllegalStateException rather than letting the sheet run with the old activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * When both overloads run for one attach, the second finds the wrapper already built and
     * injected already true, so it does nothing more.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a Hilt context wrapper so that views inflated by this sheet
        // can resolve its component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
