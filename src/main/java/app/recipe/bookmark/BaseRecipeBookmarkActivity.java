/*
 * Activity base that lazily creates one Hilt ActivityComponentManager, exposes its component, and
 * wraps the default ViewModel factory with Hilt's activity factory. Injection itself runs outside
 * this class. The constructor registers a RecipeBookmarkContextListener, which reads and sets the
 * injected flag and fetches the component through getActivityComponentManager.
 */
package app.recipe.bookmark;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base class that provides the Hilt component for injection.
 */
public abstract class BaseRecipeBookmarkActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check below sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read and written by RecipeBookmarkContextListener, not by this class.
     */
    public boolean injected = false;

    public BaseRecipeBookmarkActivity(){
        // Registered in the constructor so the listener is in place before a context first becomes
        // available.
        this.addOnContextAvailableListener(new RecipeBookmarkContextListener(this));
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            // The lock is taken only while the manager is null, and the inner check stops a second
            // thread from replacing it.
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }
}
