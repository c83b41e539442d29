package app.diet.generate;

import androidx.lifecycle.e0_2;

import app.base.BaseToolbarActivity;

import dagger.hilt.android.internal.managers.a_2;

import wd.b_2;

public abstract class  BaseDorlaVikActivity<V extends zb.e_2, P extends zb.b_2<V>> extends BaseToolbarActivity<V,P> implements b_2 {
    public volatile a_2 generatedComponentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseDorlaVikActivity() {
        // The callback injects this activity at most once. It casts to DorlaVikActivity, so
        // only that subclass can use this base.
        b1(new DorlaVikInjectionCallback(this));
    }

    @Override
    public final Object I() {
        return getComponentManager().I();
    }

    public final a_2 getComponentManager(){
        // Double-checked locking: the volatile field and the lock give exactly one manager per
        // activity, fully built for every thread.
        if(generatedComponentManager == null) {
            synchronized (componentLock){
                if(generatedComponentManager == null){
                    generatedComponentManager = new a_2(this);
                }
            }
        }
        return generatedComponentManager ;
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
