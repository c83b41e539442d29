/*
 * Adds Hilt injection to an MVP activity. A WaterHistoryActivityListener registered in the
 * constructor injects the activity when its context becomes available, using the component from a
 * lazily created ActivityComponentManager. That manager and the injected flag are per-instance
 * state the listener reads, and ViewModel lookups go through Hilt's activity factory.
 */
package app.hilt.waterhistory;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import mvp.BasePresenter;
import mvp.BaseView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WaterHistoryActivityBase<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> implements GeneratedComponentManager {
    /**
     * Volatile so threads that skip the lock in activityComponentManager see a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Shared with the listener, which sets it so the activity is injected only once.
     */
    public boolean injected = false;

    public WaterHistoryActivityBase(){

        // Added at construction so the listener exists before onCreate announces that the context
        // is available.
        addOnContextAvailableListener(new WaterHistoryActivityListener(this));
    }

    @Override
    public final Object generatedComponent(){
        return activityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager activityComponentManager(){
        // Double-checked locking makes concurrent first calls create a single manager.
        if (componentManagerInstance == null)
            synchronized (componentLock){
                if (componentManagerInstance == null)
                    componentManagerInstance = new ActivityComponentManager(this);
            }
        return componentManagerInstance;
    }

    public GeneratedComponentManager componentManager(){
        return activityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Returns Hilt's factory, with super.getDefaultViewModelProviderFactory() as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

}
