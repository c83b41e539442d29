/*
 * Base for a Mosby MvpFragment with view type V and presenter type P that adds Hilt field
 * injection when the fragment attaches. Each attach overload builds the wrapped context once and
 * injects once, guarded by the injected flag; the Activity overload also notifies the MVP
 * delegate. getContext and onGetLayoutInflater expose the wrapped context. One
 * FragmentComponentManager is created lazily under componentLock and reused by generatedComponent,
 * componentManager and injectIfNecessary.
 */
package blog.search;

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

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import mvp.BaseView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * Subclasses must be GarleRenTagsFragment, because injectIfNecessary casts this to that type.
 */
public abstract class HiltBaseMvpFragment<V extends BaseView, P extends MvpBasePresenter<V>> extends MvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        injectIfNecessary();
    }

    /**
     * Uses super.getContext(), because this class's getContext calls back here and would recurse;
     * once the wrapper is set, the later attach calls leave it unchanged.
     */
    private void ensureContextWrapper() {
        if(contextWrapper == null) {
            Context context = super.getContext();;
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Before attach this gives null. After attach it gives the wrapper, and it keeps giving it
        // after the superclass context is gone, since the field is never reset.
        if(super.getContext() == null && contextWrapper == null) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The MVP delegate is told first on this path, before the wrapper check and before
        // injection.
        getMvpDelegate().onAttach(activity);

        // When a wrapper already exists, it must belong to this same activity; a fragment instance
        // attached again to another activity fails here with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that Hilt view models are resolved through this
        // fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
    }

/** --------------------------- HILT GENERATED COMPONENTMANAGER -----------------------------------*/
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager generatedComponentManager;

    public final FragmentComponentManager ensureComponentManager() {
        // Double-checked locking on the volatile field gives concurrent callers the same single
        // manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return ensureComponentManager().generatedComponent();
    }

    public void injectIfNecessary() {
        if(!injected) {
            // The flag is set first, so later calls do nothing even if inject throws; the
            // component must implement FragmentInjector, or the cast fails.
            injected = true;
            ((FragmentInjector)generatedComponent()).inject((GarleRenTagsFragment)this);
        }
    }

    public boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return ensureComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get the fragment-scoped wrapper as their context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }
/** --------------------------- END --------------------------------------------*/
}
