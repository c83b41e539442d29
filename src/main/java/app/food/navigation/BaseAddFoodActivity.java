/*
 * Hilt base for AddFoodActivity. Its constructor registers AddFoodActivityContextListener, which
 * reads the injected flag and the lazily built component manager here. ViewModels come from Hilt's
 * factory, with the default factory as delegate.
 */
package app.food.navigation;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

public abstract class BaseAddFoodActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the context listener just before it injects, so later callbacks skip injection.
     */
    public boolean injected = false;

    public BaseAddFoodActivity() {
        super();
        addOnContextAvailableListener(new AddFoodActivityContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the locked
        // test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }
}
