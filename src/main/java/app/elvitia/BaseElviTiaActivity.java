/*
 * Hilt setup for an MVP activity. The constructor registers a context listener that injects the
 * activity once. A lazily built ActivityComponentManager supplies the component that listener
 * casts. ViewModels come from Hilt's factory, which keeps the default factory as its fallback.
 */
package app.elvitia;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Only ElviTiaActivity may extend this, since the context listener casts the activity to that
 * class.
 */
public abstract class BaseElviTiaActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> implements dagger.hilt.internal.GeneratedComponentManager {


    /**
     * Written once under componentLock and read without it. Volatile makes the fully built manager
     * visible to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseElviTiaActivity() {
        super();
        // Registered in the constructor so injection runs when androidx reports the context during
        // onCreate, before subclass code reads injected fields.
        addOnContextAvailableListener(new ElviTiaActivityContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return generatedComponentManager();
    }
}
