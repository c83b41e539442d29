package app.purchase.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Base for ShopSuccessBottomSheet only; the cast in injectOnce throws for any other subclass.
 */
public abstract class InjectedBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager cachedComponentManager;

    @Override
    public Context C2() {
        // Null only while there is neither a host context nor a wrapper; once built, the wrapper
        // keeps being returned.
        if (super.C2() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory D2() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.b(this, super.D2());
    }

    @Override
    public final Object I() {
        return lazyComponentManager().I();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking; the volatile field and the lock ensure only one FragmentComponentManager is created.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.C2();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    // Injects the sheet's dependencies only on the first attach.
    public void injectOnce() {
        // The flag is set before injecting, so a repeat attach never injects again and a failed
        // injection is not retried.
        if (!injected) {
            injected = true;

            ((SheetInjector) I()).inject((ShopSuccessBottomSheet) this);
        }
    }

    @Override
    public void Y2(Activity activity) {
        P = true;
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper exists and FragmentComponentManager.b of it differs from this activity.
        Preconditions.a(
                wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void Z2(Context context) {
        super.Z2(context);
        ensureContextWrapper();
        injectOnce();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public LayoutInflater f3(Bundle savedInstanceState) {
        LayoutInflater inflater = super.f3(savedInstanceState);
        // The inflater is wrapped so inflated views get this sheet's wrapper as context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
