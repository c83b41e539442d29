package app.suggestion.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Activity base class that provides the Hilt component for injection.
 */
public abstract class BaseSuggestionActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile because getActivityComponentManager reads this outside the lock.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SuggestionActivityContextListener just before it injects; never reset.
     */
    public boolean injected = false;

    public BaseSuggestionActivity(){
        // The listener is handed over at construction and does the one-time injection itself.
        this.b1(new SuggestionActivityContextListener(this));
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory i1() {
        // Wraps the default factory
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.a(
                this,
                super.i1()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().I();
    }

    /**
     * Double-checked locking gives at most one manager per activity instance.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }
}
