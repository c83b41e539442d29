/*
 * Attaches dependency injection to an intro fragment: on attach it wraps the host context, gets a
 * per-fragment component from Hilt's FragmentComponentManager and hands the fragment to
 * IntroFragmentInjector.injectIntroFragment. The manager is created lazily and shared through
 * generatedComponent() and componentManager(), while the context wrapper is reused by
 * getContext(). Both onAttach overloads run the same wrap-then-inject steps, and the injected flag
 * turns the second run into a no-op. Only an IntroFragment subclass can be injected, since
 * inject() casts this to that type.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.user.view.intro.IntroFragment;

public abstract class IntroBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check also sees a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public IntroBaseFragment() {}

    public IntroBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's DefaultViewModelFactories the framework's own factory as the delegate, so
        // view models this fragment creates go through the returned factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach; once a wrapper exists it keeps being
        // returned, even after the framework's own context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a second call from either onAttach does nothing and a failed
            // injection is never retried.
            injected = true;
            IntroFragmentInjector bottomSheetInjector =
                    (IntroFragmentInjector) getGeneratedComponentManager().generatedComponent();
            bottomSheetInjector.injectIntroFragment((IntroFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching after the wrapper was built is allowed only to the same activity; a
        // different activity makes checkState fail.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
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
