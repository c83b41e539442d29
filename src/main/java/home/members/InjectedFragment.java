/*
 * Injects HomeMembersFragment, a plain androidx fragment, with dependencies from a per-fragment
 * component. Attaching wraps the host context once and then casts the component from a lazily
 * built FragmentComponentManager to FragmentInjector to inject, guarded by the injected flag.
 * getContext() and onGetLayoutInflater hand out wrapped contexts, and generatedComponent() and
 * componentManager() expose the same manager.
 */
package home.members;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * Read without the lock first; volatile ensures that read never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's factory is passed to Hilt's DefaultViewModelFactories as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        // Code asking this fragment for a context receives the wrapper, which stays the same
        // object across calls.
        return contextWrapper;
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {

            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
        }
    }

    public void inject() {
        if (!injected) {

            injected = true;

            // The component must implement FragmentInjector; otherwise this cast throws, with
            // injected already true.
            FragmentInjector fragmentInjector = (FragmentInjector) getGeneratedComponentManager().generatedComponent();

            fragmentInjector.injectFragment((HomeMembersFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // tells the fragment framework the superclass call was made
        super.onAttach(activity);

        // Checked only when a wrapper already exists, since a first attach has nothing to compare
        // against.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // On an activity host, super.onAttach(context) has already run onAttach(Activity), so the
        // next two calls find their work done.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context ties inflated views to this fragment, not just to the
        // activity.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

}
