/*
 * Lets a Material bottom-sheet dialog fragment receive Dagger Hilt injection. On attach it wraps
 * the host context with FragmentComponentManager. It then takes the fragment component from a
 * lazily created manager, casts it to BottomSheetInjector and injects itself as an
 * AddActivityLogSheet, once. getContext hands out that cached wrapper, and layout inflation and
 * default view model creation also go through Hilt. The attach path, getContext and injection
 * share three pieces of state: the wrapper, the single manager and the injected flag.
 */
package app.addlog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * injectOnce casts this to AddActivityLogSheet, so a subclass of any other type fails with
 * ClassCastException on its first attach.
 */
public abstract class InjectableBottomSheetFragment
        extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder
{
    //---------------------------------------------------------------------------------------------
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;
    /**
     * Set before the inject call, so a repeat attach skips injection and an inject that throws is
     * not tried again.
     */
    public boolean injected = false;
    //---------------------------------------------------------------------------------------------
    @NonNull
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    //---------------------------------------------------------------------------------------------
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the monitor once a manager exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @NonNull
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }
    //---------------------------------------------------------------------------------------------
    public final void ensureContextWrapper() {
        // Built once from super.getContext() and never reset, so it stays bound to the first context seen.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    //---------------------------------------------------------------------------------------------
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is handed to Hilt's fragment factory as the delegate, so this fragment's
        // view models are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    //---------------------------------------------------------------------------------------------
    @Override
    public void onAttach(@NonNull Context context) {
        // ensureContextWrapper reads super.getContext(), so the super call has to come first.
        super.onAttach(context);
        ensureContextWrapper();
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // both overloads can run for one attach; the null check and the injected flag make the
        // later pass do nothing.
        injectOnce();
    }
    //---------------------------------------------------------------------------------------------
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((BottomSheetInjector) getComponentManager().generatedComponent())
                    .inject((AddActivityLogSheet) this);
        }
    }
    //---------------------------------------------------------------------------------------------
    @SuppressLint("MissingSuperCall")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists but resolves to a different
        // activity, as when this instance is attached to a new activity; a first attach passes
        // because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
    //---------------------------------------------------------------------------------------------
    @Override
    public Context getContext() {
        // Null only when neither super nor a cached wrapper has a context. Once built, the wrapper
        // is returned even if super.getContext() is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    //---------------------------------------------------------------------------------------------
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Need to override this method to make the LayoutInflater work with the contextWrapper
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater's context on every call, separate from the
        // cached contextWrapper.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
    //---------------------------------------------------------------------------------------------
}
