/*
 * Base for an MVP fragment whose dependencies come from a Hilt component; the subclass must be a
 * TribunePostLikedListFragment. Either onAttach overload first caches a context wrapper around the
 * host, then injects once through a component manager built lazily under double-checked locking.
 * The same manager answers generatedComponent and componentManager, while getContext, the layout
 * inflater and the ViewModel factory all go through the wrapper or Hilt so child lookups reach
 * this fragment's component.
 */
package tribune.likedposts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListFragment;

public abstract class PostLikedListFragmentBase<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the manager built inside the lock is fully visible to threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injection runs, so repeated attaches never inject twice.
     */
    public boolean injected = false;

    private void createContextWrapper() {
        // Kept from the first attach; later attach calls reuse it rather than wrapping the new
        // host.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach. After that the cached wrapper is returned
        // even if super.getContext() has become null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // The framework's default factory becomes the delegate of the Hilt fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            // Re-checking under the lock means only the first thread to get here constructs the
            // manager.
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    /**
     * Casts the component to PostLikedListFragmentComponent and this fragment to
     * TribunePostLikedListFragment; either mismatch throws a ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PostLikedListFragmentComponent) getFragmentComponentManager().generatedComponent()).inject((TribunePostLikedListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // With a cached wrapper, a reattach must be to the same activity; otherwise the old
        // wrapper would point at the previous activity, so the check throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Wrapper first, then inject, matching the Activity overload so both attach paths end
        // injected.
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over the fragment's wrapper so inflated views resolve through
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater,this));
    }
}
