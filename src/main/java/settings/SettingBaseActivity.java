/*
 * Base for SettingActivity. The constructor registers a SettingActivityInjector, which reads the
 * injected flag and the lazily created ActivityComponentManager kept here. View models come
 * through a Hilt-wrapped factory.
 */
package settings;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SettingBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SettingBaseActivity() {
        // Added in the constructor, so the injector is registered before the activity's context
        // becomes available.
        addOnContextAvailableListener(new SettingActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Only the first thread through the lock creates the manager; the volatile field
                // publishes it to the other threads.
                if (activityComponentManager == null)
                    activityComponentManager = new ActivityComponentManager(this);
            }
        }
        return activityComponentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View model classes Hilt does not know fall back to the superclass default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
