/*
 * Supplies a TribuneUserProfileActivity base with a single, lazily built ActivityComponentManager
 * and leaves injection to TribuneProfileContextListener, which the constructor registers and which
 * uses the injected flag kept here. View models are created through Hilt's
 * DefaultViewModelFactories wrapping the framework default.
 */
package tribune.profile;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

public abstract class TribuneProfileBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Flips to true on the listener's first context callback and stays true, so later callbacks
     * skip injection.
     */
    public boolean injected = false;

    public TribuneProfileBaseActivity() {
        // Injection runs once a context is available.
        this.addOnContextAvailableListener(new TribuneProfileContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getGeneratedComponentManager() {
        // The fast path skips locking once the manager exists; the inner check covers two threads
        // racing to create it.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
