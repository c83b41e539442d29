/*
 * Adds Hilt injection to an activity. A listener registered in the constructor injects the
 * instance when its context becomes available, using an activity component manager that is created
 * lazily under componentLock. That listener shares the injected flag. View models come from a Hilt
 * factory that wraps the default factory.
 */
package app.user.registration;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltUserRegistrationActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    // Created lazily, once per activity instance.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerField;
    public final Object componentLock = new Object();
    /**
     * Set by UserRegistrationActivityInjectionCallback before it injects, so injection happens at
     * most once.
     */
    public boolean injected = false;

    public HiltUserRegistrationActivity() {
        // Registering here ensures the listener exists before onCreate, where context-available
        // listeners run.
        addOnContextAvailableListener(new UserRegistrationActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
        // The second null check inside componentLock keeps two racing first callers from creating
        // separate managers, and the volatile field publishes the result.
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManagerField;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory serves any view model the Hilt factory does not create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
