package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import app.base.BaseMvpViewFragment;
import mvp.BaseView;

import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment;

/**
 * Hilt base of {@link TribuneUserProfileFragment}: wraps its context for the fragment component
 * and injects it through {@link UserProfileInjector} when attached.
 * @see UserProfileInjector
 * @see TribuneUserProfileFragment
 * @see GeneratedComponentManager
 */
public abstract class UserProfileBaseFragment<V extends BaseView, P extends mvp.BasePresenter<V>>
        extends
        BaseMvpViewFragment<V, P>
        implements
        GeneratedComponentManagerHolder
{

    //region <------------ Generated Hilt components ------------>
    // guards the lazy creation of the component manager
    public final Object componentManagerLock = new Object();
    // the fragment component manager, created on first use
    public volatile FragmentComponentManager fragmentComponentManager;
    // context wrapper connected to the fragment component
    public ContextWrapper contextWrapper;
    // the flag of injection important for determine this fragment is injected or not
    public boolean injected = false;

    public void onAttach(Activity activity) {
        // MvpFragment passes the attach on to its MVP delegate.
        super.onAttach(activity);
        // Attaching again to a different activity would leave the wrapper and component bound to
        // the old one, so that case fails here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is set before injecting. Both onAttach overloads reach here, and inject()
        // runs once.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) may call onAttach(Activity) too. The wrapper null check and the
        // injected flag make the repeat harmless.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Created once; the first wrapper is kept for the fragment's lifetime.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Null only if never attached. Once the wrapper exists it is returned, even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context tied to this fragment, so Hilt can reach the
        // fragment's component from them.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and falls back to the default factory for the
        // rest.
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
        // Double-checked creation. The lock stops two managers being built, and the volatile field
        // makes the fast path see a complete one.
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
    public GeneratedComponentManager<Object> componentManager() {
        return getFragmentComponentManager();
    }

    public void inject(){
        // The flag is set before injecting and never reset, so a nested call or a reattachment
        // skips injection.
        if (!injected) {
            injected = true;
            ((UserProfileInjector) generatedComponent()).inject(((TribuneUserProfileFragment) this));
        }
    }

    //endregion
}
