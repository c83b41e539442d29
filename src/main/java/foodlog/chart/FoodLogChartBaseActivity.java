package foodlog.chart;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

/**
 * Base of the food log chart activity; owns its component manager and injects the activity once
 * a context is available.
 */
public abstract class FoodLogChartBaseActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Component manager of this activity, created lazily.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

    // Lock used to ensure the creation of the component manager only happens once.
    public final Object componentLock = new Object();

    // Flag used to ensure that the activity is injected only once.
    public boolean injected = false;

    public FoodLogChartBaseActivity() {
        // Injection runs as soon as a context is available.
        addOnContextAvailableListener(new FoodLogChartInjectionListener(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager ensureComponentManager() {
        // Double-checked locking: the manager is created only once.
        if (cachedComponentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager. Volatile lets readers that skip the lock see the finished
            // instance.
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
        // Goes through the same cached manager, so all callers share one instance per activity.
        return ensureComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
