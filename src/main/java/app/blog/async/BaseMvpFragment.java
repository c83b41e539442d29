package app.blog.async;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.util.l_2;

public abstract class BaseMvpFragment<V extends zb.e_2, P extends zb.d_2<V>>
        extends zb.c_2<V, P>
        implements wd.b_2 {

    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.C2(),
                    this);
        }
    }

    @Override
    public Context C2() {
        // Returns null only while neither a base context nor a wrapper exists. Once the wrapper is
        // built, it is returned even if super.C2() later goes null.
        if (super.C2() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public e0_2.b_2 D2() {
        return ud.a_2.b(this, super.D2());
    }

    @Override
    public final Object I() {
        return lazyComponentManager().I();
    }

    /**
     * Double-checked locking. The volatile field means a thread skipping the lock sees a fully
     * built manager. At most one f_2 is ever created.
     */
    public final f_2 lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The flag is set before injecting, so repeated or re-entrant calls inject at most once.
        // The cast requires this instance to be a BlogFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) lazyComponentManager().I())
                    .inject(((BlogFragment) this));
        }
    }

    @Override
    public void Y2(Activity activity) {
        P = true;
        F3().f(activity);

        // A wrapper left from an earlier attach must wrap this same activity. Reattaching to a
        // different one fails this check.
        ContextWrapper wrappedActivity = contextWrapper;
        l_2.a(wrappedActivity == null
                        || f_2.b(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        // The wrapper must exist before injecting, because C2() returns it.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void Z2(Context context) {
        super.Z2(context);
        ensureContextWrapper();
        inject();
    }
    @Override
    public LayoutInflater f3(Bundle savedInstanceState) {
        LayoutInflater inflater = super.f3(savedInstanceState);
        // Views inflated through this inflater see a fragment-scoped wrapper context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public wd.b_2 componentManager() {
        return lazyComponentManager();
    }
}
