/*
 * Attaches RecipeHomeFragment to its fragment component. On attach it builds one context wrapper
 * over the host context and injects itself once through BaseFragmentInjector, obtained by casting
 * the component of a lazily created FragmentComponentManager. getContext, the layout inflater and
 * the default ViewModel factory then route through that wrapper or component.
 */
package app.tribune.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Subclasses must be RecipeHomeFragment, or the cast in inject throws ClassCastException.
 */
public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Returns null only while no wrapper exists and the base context is null; once built, the
        // wrapper is returned even after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
                dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is kept for the instance's lifetime, which is why onAttach(Activity) rejects
        // a different activity.
        if (contextWrapper == null) {
            Context currentContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(currentContext, this);
        }
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // The second null test under the lock stops two threads from each creating a
                // manager.
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // Throws IllegalStateException if an earlier wrapper's activity is not the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper1 == null
                        || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so the nested onAttach calls inject only once, and a failed
            // injection is not retried.
            injected = true;
            ((BaseFragmentInjector) fragmentComponentManager().generatedComponent())
                    .injectFragment(((RecipeHomeFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The Fragment library calls onAttach(Activity) from here when the host has an activity,
        // so the two calls below then do nothing.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper over the parent inflater's context, tied to this fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
