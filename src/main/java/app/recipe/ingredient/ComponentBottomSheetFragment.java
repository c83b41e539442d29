/*
 * Gives a Material bottom sheet dialog fragment an injection path: on attach it wraps the host
 * context, gets the component through a lazily made FragmentComponentManager, and passes itself to
 * ComponentBottomSheetInjector.injectComponentBottomSheet. The cast in inject() means the concrete
 * subclass must be AddRecipeFoodToShoppingListSheet. getContext() and onGetLayoutInflater hand out
 * wrapped contexts tied to this fragment. The view model factory is routed through Hilt's
 * DefaultViewModelFactories.
 */
package app.recipe.ingredient;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class ComponentBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Guards inject(); it is set before the component is requested, so injection runs at most once
     * per instance even if that call throws.
     */
    public boolean injected = false;
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        return contextWrapper;
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the outer check and taking the lock.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from the framework context of the current attach and never replaced
            // afterwards, which is why onAttach(Activity) checks that the activity matches.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ComponentBottomSheetInjector bottomSheetInjector =
                    (ComponentBottomSheetInjector) getGeneratedComponentManager().generatedComponent();
            bottomSheetInjector.injectComponentBottomSheet((AddRecipeFoodToShoppingListSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // tells the fragment framework the superclass call was made
        super.onAttach(activity);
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
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so init and inject have usually already run; both are guarded to do nothing
        // the second time.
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
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

}
