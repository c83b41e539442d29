/*
 * Brings Hilt injection to a material bottom sheet dialog fragment. On attach it wraps the host
 * context once, lazily creates a FragmentComponentManager, and passes this dialog, cast to
 * InviteBottomSheet, to the component cast as BottomSheetInjector, so any other subclass throws
 * ClassCastException on attach. getContext, both onAttach overloads and onGetLayoutInflater share
 * the wrapper, while ViewModels go through Hilt's factory over the inherited one.
 */
package app.hilt.bottomsheet2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built once from the host context; onAttach compares it with a newly supplied activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the manager created under componentLock is safely seen by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run or the dialog is attached
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent(){
        return fragmentComponentManager().generatedComponent();
    }

    public final void ensureContextWrapper(){
        if (contextWrapper == null)
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),this);
    }

    public GeneratedComponentManager componentManager(){
        return fragmentComponentManager();
    }

    @Override
    public Context getContext(){
        // Returns null only while no wrapper exists and super.getContext() has nothing. After that, the
        // wrapper is returned even if super.getContext() becomes null.
        if (super.getContext() == null && contextWrapper == null)
            return null;
        // The first call creates the wrapper, so every later read returns the same instance.
        ensureContextWrapper();
        return contextWrapper;
    }

    public final FragmentComponentManager fragmentComponentManager(){
        // Double-checked locking creates one manager even when several threads make the first call
        // together.
        if (componentManagerInstance == null)
            synchronized (componentLock){
                if (componentManagerInstance == null)
                    componentManagerInstance = new FragmentComponentManager(this);
            }
        return componentManagerInstance;
    }

    public void inject(){
        if (! injected){
            // Set before injecting, so injection is attempted at most once even if the call
            // throws.
            injected = true;

            BottomSheetInjector injector = (BottomSheetInjector) fragmentComponentManager().generatedComponent();
            injector.inject((InviteBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity){

        super.onAttach(activity);

        // Captured before ensureContextWrapper so only a wrapper from an earlier attach is
        // checked.
        ContextWrapper contextWrapper = this.contextWrapper;

        // Throws IllegalArgumentException when the dialog is reattached to an activity other than
        // the one its wrapper holds.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Context context){
        // androidx may already have routed this through onAttach(Activity), in which case these
        // calls do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Hilt handles the ViewModels it provides and delegates the others to the inherited
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns an inflater whose context is a wrapper bound to this dialog fragment.
        return inflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater,this));
    }
}
