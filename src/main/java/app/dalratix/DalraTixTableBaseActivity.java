package app.dalratix;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Hilt base activity that creates the activity component and injects
 * {@link ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity}
 * once a context is available.
 */
public abstract class DalraTixTableBaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> implements GeneratedComponentManager {
    //region <------------ Component manager Methods ------------>
    // Generated instance of the component manager.
    public volatile ActivityComponentManager componentManager;
    // Lock used to guard the componentManager.
    public final Object componentManagerLock = new Object();
    // The flag refers to and notifies the injection process is done or not
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the context first becomes
     * available. Fields are then injected before subclass code depends on them.
     */
    public DalraTixTableBaseActivity() {
        // Register the callback with the parent class to be triggered when the Context is available
        addOnContextAvailableListener(
                new InjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // returns the component manager, creating it on first use
    public final ActivityComponentManager getComponentManager() {
        // Even though it looks like a DCL, the lock is needed for the slow path so this is correct.
        if (componentManager == null) {
            // Double-checked creation. The volatile read lets later calls skip the lock, and the
            // second check stops two threads from each creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the same manager as getComponentManager(), typed as a GeneratedComponentManager.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }
    //endregion

    // override the default factory function of View-model Provider factory to integrate with Hilt-view model
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models get injected and other view
        // models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
