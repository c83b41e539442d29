/*
 * Generic MVP activity base that lazily creates one Hilt ActivityComponentManager, hands out its
 * component, and has Hilt's activity factory wrap the default ViewModel factory. It does not
 * inject itself. Its constructor registers a SuggestionActivityContextListener, which checks and
 * sets injected and gets the component through getActivityComponentManager.
 */
package app.suggestion.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Activity base class that provides the Hilt component for injection.
 */
public abstract class BaseSuggestionActivity<V extends BaseView, P extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<V>> extends BaseMvpActivity<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the first, unlocked null check in getActivityComponentManager sees a completely
     * constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Owned by SuggestionActivityContextListener, which reads and sets it.
     */
    public boolean injected = false;

    public BaseSuggestionActivity(){
        // Added in the constructor so the listener already exists when the context first becomes
        // available.
        this.addOnContextAvailableListener(new SuggestionActivityContextListener(this));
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
            // Taking the lock only while the manager is null avoids locking on later calls, and
            // the inner check keeps a second thread from creating another one.
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }
}
