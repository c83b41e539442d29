package home.members;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

/**
 * inject() casts this to MembersBottomSheet, so only that subclass can extend this.
 */
public abstract class InjectedBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in getGeneratedComponentManager publishes a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;
    @Override
    public ViewModelProvider.Factory D2() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.b(this, super.D2());
    }



    @Override
    public final Object I() {
        return getGeneratedComponentManager().I();
    }

    @Override
    public Context C2() {

        // Returns null only when there is no base context and no wrapper; a built wrapper outlives
        // a null base.
        if (super.C2() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        // Created once from the base context present at the time, then never replaced.
        if (contextWrapper == null) {

            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.C2(), /* fragment= */ this);
        }
    }

    public void inject() {
        if (!injected) {
            // Flag goes up before the injector runs, so repeated attach calls skip injection and a
            // throwing injector is not retried.
            injected = true;

            BottomSheetInjector bottomSheetInjector =

                    (BottomSheetInjector) getGeneratedComponentManager().I();
            bottomSheetInjector.injectBottomSheet((MembersBottomSheet) this);
        }
    }

    @Override
    public void Y2(Activity activity) {
        // tells the fragment framework the superclass call was made
        P = true;

        ContextWrapper contextWrapper = this.contextWrapper;
        // Once a wrapper exists, a new attach must resolve to the same activity.
        Preconditions.a(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void Z2(Context context) {
        super.Z2(context);
        initContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getGeneratedComponentManager();
    }

    @Override
    public LayoutInflater f3(Bundle bundle) {

        LayoutInflater inflater = super.f3(bundle);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, /* fragment= */ this));
    }

}
