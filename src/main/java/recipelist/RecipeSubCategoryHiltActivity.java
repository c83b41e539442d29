/*
 * Base for RecipeSubCategoryActivity that hands Hilt injection to a
 * RecipeSubCategoryInjectionListener registered in the constructor. The listener reads the
 * injected flag and calls lazyComponentManager, which creates one ActivityComponentManager under
 * componentLock; generatedComponent and componentManager reuse that same instance.
 */
package recipelist;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class RecipeSubCategoryHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public RecipeSubCategoryHiltActivity() {
        // injection runs from a listener called once a context is available
        addOnContextAvailableListener(new RecipeSubCategoryInjectionListener(this));
    }
/** --------------------------- HILT GENERATED COMPONENTMANAGER -----------------------------------*/
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * The volatile read skips the lock once the manager is set; the second check stops two threads
     * from each building a manager.
     */
    public final ActivityComponentManager lazyComponentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Set by RecipeSubCategoryInjectionListener on its first callback, so later context callbacks
     * skip injection for this activity instance.
     */
    public boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }
/** --------------------------- END --------------------------------------------*/
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // getActivityFactory here, where the fragment classes call getFragmentFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
    }
}
