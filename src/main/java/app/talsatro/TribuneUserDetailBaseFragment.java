package app.talsatro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



import mvp.BaseView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view.TribuneUserDetailFragment;

/**
 * Hilt base of {@link TribuneUserDetailFragment}: wraps its context for the fragment component
 * and injects it through {@link TribuneUserDetailInjector} when attached.
 * @see TribuneUserDetailInjector
 * @see TribuneUserDetailFragment
 * @see GeneratedComponentManager
 */
public abstract class TribuneUserDetailBaseFragment<V extends BaseView, P extends MvpPresenter<V>>
        extends
        com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P>
        implements GeneratedComponentManager {

    //region Hilt component
    // guards the lazy creation of the component manager
    public final Object componentManagerLock = new Object();
    // the fragment component manager, created on first use
    public volatile FragmentComponentManager fragmentComponentManager;
    // context wrapper connected to the fragment component
    public ContextWrapper contextWrapper;
    // the flag of injection important for determine this fragment is injected or not
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // MvpFragment passes the attach on to its MVP delegate.
        super.onAttach(activity);

        // A retained fragment attached again to a new activity would keep a wrapper and component
        // tied to the old one, so that case fails here.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // The wrapper is set before injecting. Both onAttach overloads reach this point, but
        // inject() acts only once.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) may also call onAttach(Activity). The wrapper null check and the
        // injected flag turn the repeat into a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Created once; later calls keep the first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while never attached. Once the wrapper exists it is always returned,
        // even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, so Hilt can resolve the fragment's
        // component from them.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models are injected and others use
        // the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // returns the fragment component
    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    // returns the component manager, creating it once in a thread safe way
    public final FragmentComponentManager getFragmentComponentManager() {
        // Double-checked creation: the volatile field skips the lock once set, and the inner check
        // prevents a second manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    // exposes the component manager of this fragment
    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    public void inject() {
        // The flag is set before injecting and never reset, so a nested call or a later attach
        // does not inject again.
        if (!injected) {
            injected = true;
            ((TribuneUserDetailInjector) generatedComponent()).inject((TribuneUserDetailFragment) this);
        }
    }
    //endregion
}
