/*
 * Gives an activity base class a Hilt ActivityComponentManager that is created on first use. At
 * construction it registers a callback that injects the activity through this manager.
 * generatedComponent and componentManager both go through getComponentManager. The default
 * ViewModel factory is Hilt's activity factory around the superclass one.
 */
package app.zenvezo;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseZenveZoActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Only ZenveZoInjectionCallback reads and sets this flag.
     */
    public boolean injected = false;


    public BaseZenveZoActivity() {
        // The callback injects this activity at most once. It casts to CreateZenveZoActivity,
        // so only that subclass can use this base.
        addOnContextAvailableListener(new ZenveZoInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: at most one ActivityComponentManager is created, even when
        // several threads ask at once.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in for Hilt's activity factory to wrap.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
