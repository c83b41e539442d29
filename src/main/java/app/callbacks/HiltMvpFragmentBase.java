/*
 * Adds Hilt field injection to an MVP fragment. A lazily built FragmentComponentManager supplies
 * the generated component. Both onAttach overloads create the context wrapper first and then
 * inject the fragment once. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt's wrappers. The injected flag and the keep-once wrapper tie repeated attaches to
 * the first one.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltMvpFragmentBase<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V,P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {


    public volatile FragmentComponentManager componentManager;

    public final Object componentLock= new Object();
    public ContextWrapper contextWrapper;

    /**
     * Nothing here clears it, so a detached and reattached instance is not injected again.
     */
    public boolean injected = false;


    /**
     * Double-checked locking: the volatile field makes the unlocked check see a fully built
     * manager, and the locked recheck keeps racing threads from building two.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }


    @Override public final Object generatedComponent()
    {
        return this.getComponentManager().generatedComponent();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only if the kept wrapper resolves to this same activity, because
        // initContextWrapper never replaces a wrapper once it exists.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null only while there is neither a base context nor a wrapper, and a wrapper
        // once made is returned even after the base context is gone.
        if (super.getContext() == null && contextWrapper == null){
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Nullable
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is handed the inherited factory to wrap, so ViewModels can be built
        // through this fragment's component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper =  dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
        }

    }

    // Injects this fragment through its component only once.
    public void injectIfNeeded() {
        // The cast admits only a GarleRenUsersFragment. The flag is set first, so injection
        // is never attempted twice, even after a failure.
        if (!injected) {
            injected = true;
            ((MvpFragmentInjector) getComponentManager().generatedComponent()).inject((GarleRenUsersFragment) this);
        }
    }

    /**
     * Returns the same lazily built manager, typed as the holder interface expects.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }


    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // from is the static LayoutInflater.from, so each call yields an inflater for a new
        // wrapper around the base inflater, not the cached contextWrapper.
        return baseLayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
