/*
 * Hilt base for the Tribune user bio screen, layered on Mosby's MvpFragment. On attach it builds a
 * fragment-scoped ContextWrapper and injects a TribuneUserBioFragment through
 * TribuneUserBioFragmentComponent, taken from a lazily built FragmentComponentManager. getContext
 * and the layout inflater expose that wrapper, and Hilt's ViewModel factory wraps the default one.
 */
package app.hilt.tribune;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.bio.TribuneUserBioFragment;

import mvp.BaseView;

import dagger.hilt.internal.Preconditions;

public abstract class BaseTribuneUserBioFragment<V extends BaseView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile, so the manager built under componentLock by one thread is seen fully constructed
     * by others.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    /**
     * One-way: set to true on the first inject call and never reset, so a reattached fragment
     * keeps its earlier injections.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads the host context through super, so it does not recurse into the overriding
            // getContext.
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while never attached; otherwise it builds the wrapper on demand and
        // returns it.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the plain fragment factory as a delegate for ViewModels it does not
        // create itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            TribuneUserBioFragmentComponent component = ((TribuneUserBioFragmentComponent) generatedComponentManager().generatedComponent());
            ((TribuneUserBioFragmentComponent) component).inject((TribuneUserBioFragment) this);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A wrapper from an earlier attach must come from this same activity; attaching to a
        // second activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs again after onAttach(Activity) when the host is an activity; both calls are no-ops
        // by then.
        ensureContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
