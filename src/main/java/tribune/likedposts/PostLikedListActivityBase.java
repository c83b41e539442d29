/*
 * Base activity that takes its dependencies from a Hilt component without any call from the
 * subclass. Its constructor registers PostLikedListActivityInjector, which injects once the
 * activity's context becomes available. The ActivityComponentManager is created lazily under
 * double-checked locking and backs both injection and generatedComponent, and the default
 * ViewModel factory is routed through Hilt.
 */
package tribune.likedposts;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class PostLikedListActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to every thread.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by PostLikedListActivityInjector to keep injection to a single run.
     */
    public boolean injected = false;

    public PostLikedListActivityBase() {
        // Registered at construction, so injection waits for the context but needs no call from
        // the subclass.
        addOnContextAvailableListener(new PostLikedListActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            // The lock plus the second null check stop two racing threads from building two
            // managers.
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
