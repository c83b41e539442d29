package tribune.likedposts;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Field injection is not done here. It runs from the listener registered in the constructor,
 * through the component that getComponentManager creates.
 */
public abstract class PostLikedListActivityBase extends BaseActivity implements wd.b_2 {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PostLikedListActivityBase() {
        // This is registered during construction, so the listener is in place before any lifecycle
        // callback can fire.
        b1(new PostLikedListActivityInjector(this));
    }

    @Override
    public final Object I() {
        return getComponentManager().I();
    }

    public wd.b_2 componentManager() {
        return getComponentManager();
    }

    /**
     * Double-checked locking: the field is volatile so a manager built on one thread is fully
     * visible on others. The lock keeps two threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public e0_2.b_2 i1() {
        return ud.a_2.a(this, super.i1());
    }
}
