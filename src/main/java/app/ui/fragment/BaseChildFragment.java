/*
 * Adds Hilt field injection to a plain AndroidX fragment. A FragmentComponentManager is created
 * lazily, the host context is wrapped so that getContext and inflation resolve through Hilt, and
 * the fragment injects itself once on attach. On attach, super.onAttach must run first so the host
 * context exists; the wrapper is then built, and inject passes this instance, cast to
 * WeeklyHistoryFragment, to injectChildFragment. ViewModels obtained with the default factory are
 * routed through Hilt's fragment factory.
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

public abstract class BaseChildFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created from the first host context and kept for the fragment's lifetime; getContext returns
     * it in place of the raw host context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures injection happens at most once, however many times onAttach runs.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only before attach, when neither a host context nor a wrapper exists.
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
     * The volatile field plus a second check under the lock give exactly one manager, even when
     * two threads reach this at once.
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
     * Needs super.getContext() to be non-null, which holds here because both onAttach overloads
     * call super first.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Setting the flag first means a throwing component call is not retried on a later attach.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ChildFragmentInjector) getComponentManager().generatedComponent()).injectChildFragment((WeeklyHistoryFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching, so a stale context is never reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * If both overloads fire for one attach, the wrapper null check and the injected flag make the
     * second call do nothing.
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
        // Rewrapping the inflater's context lets views inflated here look up this fragment's Hilt
        // component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
