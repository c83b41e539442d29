/*
 * Gives an activity base class a lazily built Hilt ActivityComponentManager and, at construction,
 * registers a callback that injects the activity through it. generatedComponent and
 * componentManager both go through getComponentManager. The default ViewModel factory is Hilt's
 * activity factory wrapped around the superclass factory.
 */
package app.diet.generate;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class  BaseDorlaVikActivity<V extends mvp.BaseView, P extends mvp.BasePresenter<V>> extends BaseToolbarActivity<V,P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a manager fully built
     * by another thread.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Read and written by DorlaVikInjectionCallback, not by this class.
     */
    public boolean injected = false;

    public BaseDorlaVikActivity() {
        // The callback injects this activity at most once. It casts to DorlaVikActivity, so
        // only that subclass can use this base.
        addOnContextAvailableListener(new DorlaVikInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager(){
        // Double-checked locking: only the first caller that still finds null under componentLock
        // creates the manager, and later calls skip the lock.
        if(generatedComponentManager == null) {
            synchronized (componentLock){
                if(generatedComponentManager == null){
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager ;
    }

        public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
