package app.main.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltMainActivity extends BaseActivity implements wd.b_2 {
    public HiltMainActivity() {
        // Field initializers run right after the super constructor, so componentLock and injected
        // are already set when the listener is registered.
        b1(new MainActivityContextListener(this));

    }
    /**
     * Volatile for the double-checked creation in activityComponentManager().
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final Object I() {
        return activityComponentManager().I();
    }
    public final ActivityComponentManager activityComponentManager() {
        // At most one manager per activity; the lock is skipped once it exists.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    public wd.b_2 componentManager() {
        return activityComponentManager();
    }
    @Override
    public ViewModelProvider.Factory i1() {
        return ud.a_2.a(this,super.i1());
    }
}
