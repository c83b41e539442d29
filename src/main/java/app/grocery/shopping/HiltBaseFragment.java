/*
 * Base fragment that lazily creates one Hilt FragmentComponentManager and wraps the host context
 * in a Hilt context wrapper. getContext and the layout inflater hand out that wrapper instead of
 * the plain context. Either onAttach overload builds the wrapper and then calls inject. inject
 * casts the generated component to SearchFoodFragmentInjector and passes this instance cast to
 * SearchFoodForKitchenShoppingFragment, so the runtime class must be that subclass. The injected
 * flag limits this to one injection per instance, and the ViewModel factory is wrapped by Hilt's
 * fragment factory.
 */
package app.grocery.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment;

/**
 * Fragment base class that provides the Hilt component for injection.
 */
public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in getFragmentComponentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Built on the first call to ensureContextWrapper and kept from then on; null before the first
     * attach.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Constructor for layout resources, use this constructor to inflate layouts
     */
    public HiltBaseFragment(int layoutResID) {
        super(layoutResID);
    }

    public HiltBaseFragment() {
        // Default constructor
    }

    @Override
    public Context getContext() {
        // Returns the Hilt context wrapper around the base context
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The first attach always passes because no wrapper exists yet. A later attach must come
        // from the same activity the wrapper was built around, or checkState throws with this
        // message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        // If both overloads run for one attach, the second inject call does nothing because
        // injected is already set.
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // LayoutInflater.from is static, so this returns an inflater for the Hilt wrapper, and
        // views inflated through it see the wrapped context.
        return inflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the fragment's dependencies once
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not repeated on a
            // later attach.
            injected = true;
            ((SearchFoodFragmentInjector) getFragmentComponentManager().generatedComponent()).inject((SearchFoodForKitchenShoppingFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is used here because the overridden getContext calls back into this
            // method and would recurse.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            // The re-check under the lock stops two threads that both saw null from creating two
            // managers.
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }
}
