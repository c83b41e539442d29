package app.blog.postdetail;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

/**
 * Injection happens in PostDetailContextListener, which casts this to TribunePostDetailActivity,
 * so other subclasses fail when it runs.
 */
public abstract class BaseHiltActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Lazily created component manager.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    // Guards creation of the component manager.
    public final Object componentManagerLock = new Object();
    // Whether activity has been injected. This is needed to guarantee that
    // an activity is only injected once.
    public boolean injected = false;

    public BaseHiltActivity() {
        // The listener is registered in the constructor, so it is in place before any context
        // arrives.
        addOnContextAvailableListener(new PostDetailContextListener(this));
    }

    /**
     * Returns the generated component of this activity.
     */
    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field publishes the fully built manager, and the inner
     * check ensures only one is created.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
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
