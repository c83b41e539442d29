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

/**
 * inject() casts this to TribuneUserNameFragment, so any other subclass fails with
 * ClassCastException when injected.
 */
public abstract class HiltUserNameFragment<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V,P>  implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in fragmentComponentManager() publishes a fully
     * built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public ContextWrapper contextWrapper;

    /**
     * Private here, so subclasses cannot call it. Built once; later calls keep the first wrapper.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context currentContext = super.C2();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(currentContext, this);
        }
    }
    @Override
    public Context C2() {
        // Null only until a base context or a wrapper exists. After that, the cached wrapper is
        // returned.
        if (super.C2() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory D2() {
        return
                dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.b(
                        this,
                        super.D2());
    }
    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking keeps one manager per fragment instance.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object I() {
        return fragmentComponentManager().I();
    }

    public void inject() {
        // The flag is set before the call, so Y2 and Z2 together inject once and a failing
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((TribuneUserNameFragmentInjector) fragmentComponentManager().I())
                    .injectUserNameFragment(((TribuneUserNameFragment) this));
        }
    }

    @Override
    public void Y2(Activity activity) {
        super.Y2(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // Must run before initContextWrapper(): a first attach has no wrapper, and a later one
        // must match the wrapper's activity.
        dagger.hilt.internal.Preconditions.a(
                contextWrapper1 == null
                        || FragmentComponentManager.b(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void Z2(Context context) {
        super.Z2(context);
        initContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater f3(Bundle savedInstanceState) {
        LayoutInflater inflater = super.f3(savedInstanceState);
        // Each call wraps the inflater in a new wrapper, not the cached contextWrapper.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

}
