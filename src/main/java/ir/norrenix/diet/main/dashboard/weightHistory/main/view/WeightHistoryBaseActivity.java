package ir.norrenix.diet.main.dashboard.weightHistory.main.view;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpActivity;
import app.ui.listeners.WeightHistoryPresenter;
import app.weightlog.WeightLogView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt-style base of WeightHistoryActivity: the activity component injects it once its context is available, and
 * its view models come from the Hilt factory.
 */
public abstract class WeightHistoryBaseActivity extends BaseMvpActivity<WeightLogView, WeightHistoryPresenter> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WeightHistoryBaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((WeightHistoryActivityInjector) generatedComponent()).injectWeightHistoryActivity((WeightHistoryActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
