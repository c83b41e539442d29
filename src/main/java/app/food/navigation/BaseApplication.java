package app.food.navigation;

import android.app.Application;

import app.di.AppComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import ir.norrenix.diet.application.App;

/**
 * Base of App: holds the application's DI component. Activities, fragments, views and workers
 * reach it through generatedComponent() (Hilt's component managers ask the application for it).
 * The component is built on first request, by createComponent().
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return createComponent();
                }
            });

    /**
     * Builds the application component, the object graph the injected screens and workers are
     * served from.
     */
    protected Object createComponent() {
        return new AppComponent(this);
    }

    /**
     * Injects App before its own onCreate runs, as Hilt's application base does, so its worker
     * factory is set before anything asks WorkManager for work.
     */
    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).injectApp((App) this);
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
