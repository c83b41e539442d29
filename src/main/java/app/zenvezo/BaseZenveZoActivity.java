package app.zenvezo;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

import wd.b_2;

public abstract class BaseZenveZoActivity extends BaseActivity implements b_2 {
    public volatile a_2 generatedComponentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;


    public BaseZenveZoActivity() {
        // The callback injects this activity at most once. It casts to CreateZenveZoActivity,
        // so only that subclass can use this base.
        b1(new ZenveZoInjectionCallback(this));
    }

    @Override
    public final Object I() {
        return getComponentManager().I();
    }

    public final a_2 getComponentManager() {
        // Double-checked locking: the volatile field and the lock give one manager per activity,
        // fully built when any thread sees it.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new a_2(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    @Override
    public e0_2.b_2 i1() {
        return ud.a_2.a(
                this, super.i1());
    }
}
