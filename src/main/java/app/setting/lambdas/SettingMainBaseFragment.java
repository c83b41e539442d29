package app.setting.lambdas;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment;

/**
 * Base of {@link SettingMainFragment}; wraps its context and injects the fragment when it is
 * attached.
 */
public abstract class SettingMainBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Component manager of this fragment, created lazily.
    public volatile FragmentComponentManager cachedComponentManager;

    // Lock used to ensure the creation of the component manager only happens once.
    public final Object componentLock = new Object();

    /**
     * Built once from super.getContext() and this fragment, then reused; null until first needed.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set before the inject call, so Y2 and Z2 together inject at most once.
     */
    public boolean injected = false;

    /** Creates a base fragment with the default fragment content view layout. */
    public SettingMainBaseFragment() {}

    public final FragmentComponentManager ensureComponentManager() {
        // Double-checked locking: the manager is created only once.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /** Returns the component manager used for injection. */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return ensureComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return ensureComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the attach call as handled.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition is false only when a wrapper already exists and FragmentComponentManager.b of it is not this
        // activity. The message says such fragments must not be retained.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Both attach paths wrap the context before injecting; the injected flag keeps the second
        // path from injecting again.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Null only when there is neither a base context nor a wrapper; otherwise callers get the
        // wrapper, never the bare base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped with this fragment, not the plain base
        // inflater.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
          }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((SettingMainFragmentEntryPoint) ensureComponentManager().generatedComponent())
                    .inject((SettingMainFragment) this);
        }
    }

    /** Creates a base fragment with the given content view layout. */
    public SettingMainBaseFragment(int layoutId) {
        super(layoutId);
    }
}
