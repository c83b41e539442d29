package app.blog.postdetail;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;

/**
 * Injection happens in PostDetailContextListener, which casts this to TribunePostDetailActivity,
 * so other subclasses fail when it runs.
 */
public abstract class BaseHiltActivity extends BaseActivity
        implements wd.b_2 {

    // Lazily created component manager.
    public volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
    // Guards creation of the component manager.
    public final Object componentManagerLock = new Object();
    // Whether activity has been injected. This is needed to guarantee that
    // an activity is only injected once.
    public boolean injected = false;

    public BaseHiltActivity() {
        // The listener is registered in the constructor, so it is in place before any context
        // arrives.
        b1(new PostDetailContextListener(this));
    }

    /**
     * Returns the generated component of this activity.
     */
    @Override
    public final Object I() {
        return getGeneratedComponentManager().I();
    }

    /**
     * Double-checked locking: the volatile field publishes the fully built manager, and the inner
     * check ensures only one is created.
     */
    public final dagger.hilt.android.internal.managers.a_2 getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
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
