/*
 * Provides Hilt field injection for the bottom sheet dialog fragment EditObnoLiaFoodSheet.
 * Attaching caches a wrapped context and injects the sheet through the BottomSheetComponent taken
 * from a lazily created FragmentComponentManager. Both onAttach overloads share
 * ensureContextWrapper and inject, and getContext, onGetLayoutInflater and the view model factory
 * are redirected through the wrapper or Hilt's factory.
 */
package app.foodedit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for EditObnoLiaFoodSheet. It wraps the dialog fragment's context, builds its
 * component manager lazily and injects on attach.
 */
public abstract class BottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * Written at most once under componentManagerLock; volatile makes the finished object visible
     * to readers that bypass the lock.
     */
    public volatile FragmentComponentManager bottomSheetComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Runs at most once even though both onAttach overloads call it. The cast means only
     * EditObnoLiaFoodSheet may extend this base.
     */
    public void inject() {
        if (!injected) {
            // Flipped before the component call, so nesting or the second onAttach overload cannot
            // reach it again.
            injected = true;
            ((BottomSheetComponent) getBottomSheetComponentManager().generatedComponent()).injectEditObnoLiaFoodSheet((EditObnoLiaFoodSheet) this
            );
        }
    }

    public boolean injected = false;

    public BottomSheetBase() {
    }

    @Override
    public final Object generatedComponent() {
        return getBottomSheetComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getBottomSheetComponentManager();
    }

@Override
public Context getContext() {
    // Returns null before any attach; once a wrapper exists it is returned even if the dialog
    // fragment has since detached.
    if (super.getContext() == null && contextWrapper == null) {
        return null;
    }
    ensureContextWrapper();
    return contextWrapper;
}

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows and defers every other class to the
        // superclass factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    public final FragmentComponentManager getBottomSheetComponentManager()  {
        if (bottomSheetComponentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock keeps racing callers from creating two
                // managers.
                if (bottomSheetComponentManager == null) {
                    bottomSheetComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return bottomSheetComponentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The superclass context is the raw host context and is null before attach, so this
            // must run after super.onAttach.
            Context localDialogContext = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localDialogContext, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // LayoutInflater.from reads the inflater from the wrapper, so views inflated by the sheet
        // get the wrapped context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to a different activity than the one the cached wrapper belongs to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

}
