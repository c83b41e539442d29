/*
 * Base activity that lazily creates one ActivityComponentManager and exposes that manager's
 * generated component. The constructor registers a SharePostInjectionCallback, which injects
 * through the same manager once the context exists. The superclass's default view-model factory is
 * wrapped by Hilt's activity factory.
 */
package sharepost.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltSharePostActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by SharePostInjectionCallback so that injection runs only once.
     */
    public boolean injected = false;

    public HiltSharePostActivity() {
        addOnContextAvailableListener(new SharePostInjectionCallback(this)); // Injects dependencies once the context is available
    }

    // Returns the generated Hilt component of this activity
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked under componentLock. Because the field is volatile, the unlocked read
        // sees a finished manager, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    // Default view-model factory, wrapped for Hilt
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
