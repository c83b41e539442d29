/*
 * Adds dependency injection and a component-aware context to an MvpFragment whose subclass is
 * TribuneUserNameFragment. The first attach builds a single context wrapper and injects the
 * fragment through TribuneUserNameFragmentInjector, taken from a lazily created
 * FragmentComponentManager. getContext, the inflater and the ViewModel factory then use that
 * wrapper or component. The type parameters pass straight through to MvpFragment.
 */
package username;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment;

public abstract class HiltUserNameFragment<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V,P>  implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in fragmentComponentManager publishes the built
     * manager to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public ContextWrapper contextWrapper;

    private void initContextWrapper() {
        // Built from super.getContext() when first needed and never replaced.
        if (contextWrapper == null) {
            Context currentContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(currentContext, this);
        }
    }
    @Override
    public Context getContext() {
        // Null only while no wrapper exists and the base context is null; afterwards the cached
        // wrapper is always returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests for ViewModels the component can supply go through it; anything else falls to
        // the default factory.
        return
                dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }
    public final FragmentComponentManager fragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // The second test under the lock keeps two threads that both saw null from each
                // creating a manager.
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

    public void inject() {
        // The flag is set before the call, so the two onAttach together inject once and a failing
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((TribuneUserNameFragmentInjector) fragmentComponentManager().generatedComponent())
                    .injectUserNameFragment(((TribuneUserNameFragment) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // Fails with IllegalStateException when an existing wrapper leads to a different activity,
        // because that wrapper would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper1 == null
                        || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // When the host has an activity, the Fragment library calls onAttach(Activity) from
        // super.onAttach, which has already initialized the wrapper and injected.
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
        // Inflated views receive a wrapper over the parent inflater's context, tied to this
        // fragment, rather than the bare host context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
