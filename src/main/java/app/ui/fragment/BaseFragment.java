/*
 * Adds Hilt field injection to an AndroidX fragment. The fragment lazily holds a
 * FragmentComponentManager, wraps its host context so that getContext and layout inflation go
 * through Hilt, and injects itself a single time on attach. The required order is super.onAttach,
 * then ensureContextWrapper, then inject, which passes this instance, cast to
 * MonthlyHistoryFragment, to injectFragment. The default ViewModel factory is replaced by Hilt's
 * fragment factory, which wraps the framework's default.
 */
package app.ui.fragment;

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

public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set from the first host context and then kept; getContext hands this back rather than the
     * raw host.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that repeated attaches inject only once.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // null comes back only before attach, when there is neither a host context nor a wrapper.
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
     * Double-checked locking on a volatile field: the lock-free first check is cheap, and the
     * locked recheck prevents a second manager from being created.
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
     * Works only once super.getContext() is set, which the onAttach overloads guarantee by calling
     * super first.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * The flag flips before injecting, so a failed injection will not be attempted again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) getComponentManager().generatedComponent()).injectFragment((MonthlyHistoryFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching to a different activity while an old wrapper is held, by throwing
        // IllegalStateException from checkState.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * A second call for the same attach is a no-op, thanks to the wrapper null check and the
     * injected flag.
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
        // The inflater gets a Hilt-aware context so that views inflated by this fragment can reach
        // its component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
