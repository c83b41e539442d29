/*
 * Base for ActiveDietFragment that performs Hilt field injection on attach. Either onAttach
 * overload wraps the host context once and then injects once, using the injected flag; getContext
 * and onGetLayoutInflater return that wrapper, so views and lookups see the fragment component.
 * One FragmentComponentManager is created lazily under componentLock and reused by
 * generatedComponent, componentManager and injectIfNecessary.
 */
package torlaLin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TorlaLinHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        injectIfNecessary();
    }

    /**
     * Reads the host context through super.getContext(), because the getContext override calls
     * this method; the null check means later attach calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if(contextWrapper == null) {
            Context context = super.getContext();;
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Null is returned only before any attach; afterwards the stored wrapper is returned, even
        // once the superclass context has gone.
        if(super.getContext() == null && contextWrapper == null) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with IllegalStateException when an existing wrapper points at a different activity
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback inside Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
    }

/** --------------------------- HILT GENERATED COMPONENTMANAGER -----------------------------------*/
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManagerInstance;

    public final FragmentComponentManager generatedComponentManager() {
        // The volatile field plus the second check inside the lock yield exactly one manager, even
        // with concurrent callers.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    public void injectIfNecessary() {
        if(!injected) {
            // The flag is set before the call, so injection runs at most once; the component must
            // implement TorlaLinInjector, and this instance must be an ActiveDietFragment.
            injected = true;
            ((TorlaLinInjector) generatedComponent()).inject((ActiveDietFragment)this);
        }
    }

    public boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment-scoped wrapper as their context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
/** --------------------------- END --------------------------------------------*/
}
