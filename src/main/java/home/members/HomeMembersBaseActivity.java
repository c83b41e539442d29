package home.members;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;

public abstract class HomeMembersBaseActivity extends BaseActivity implements wd.b_2 {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Read and set by HomeMembersContextListener, which injects only while it is false.
     */
    public boolean injected = false;

    public HomeMembersBaseActivity() {
        // Injection runs once a context is available.
        this.b1(new HomeMembersContextListener(this));
    }

    @Override
    public final Object I() {
        return getGeneratedComponentManager().I();
    }
    public final dagger.hilt.android.internal.managers.a_2 getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so only one manager is ever created.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public wd.b_2 componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public e0_2.b_2 i1() {
        return ud.a_2.a(this, super.i1());
    }
}
