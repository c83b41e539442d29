/*
 * Supplies MainActivity's dependencies from a lazily built ActivityComponentManager. The
 * constructor registers MainActivityContextListener, which injects the activity once its context
 * becomes available. The default ViewModel factory is wrapped so that ViewModels can be served by
 * the same component.
 */
package app.main.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltMainActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public HiltMainActivity() {
        // Registered in the constructor so it is in place before onCreate, when ComponentActivity
        // dispatches context-available callbacks.
        addOnContextAvailableListener(new MainActivityContextListener(this));

    }
    /**
     * Volatile so the double-checked creation below publishes the built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }
    public final ActivityComponentManager activityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // The second null test under the lock keeps concurrent first calls from creating
                // two managers.
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
