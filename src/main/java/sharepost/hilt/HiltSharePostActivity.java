package sharepost.hilt;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Subclasses must be TribuneSharePostActivity, because SharePostInjectionCallback casts this
 * activity to that type.
 */
public abstract class HiltSharePostActivity extends BaseActivity implements wd.b_2 {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSharePostActivity() {
        b1(new SharePostInjectionCallback(this)); // Injects dependencies once the context is available
    }

    // Returns the generated Hilt component of this activity
    @Override
    public final Object I() {
        return getComponentManager().I();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public wd.b_2 componentManager() {
        return getComponentManager();
    }

    // Default view-model factory, wrapped for Hilt
    @Override
    public e0_2.b_2 i1() {
        return ud.a_2.a(this, super.i1());
    }
}
