package app.hilt.bottomsheet2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util.Preconditions;
import viewmodels.HiltViewModelFactories;

/**
 * Bottom-sheet base injected through BottomSheetInjector. The cast in inject means only
 * InviteBottomSheet may extend it; other subclasses throw ClassCastException on attach.
 */
public abstract class HiltBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a thread that skips the lock in fragmentComponentManager still sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent(){
        return fragmentComponentManager().generatedComponent();
    }

    public final void ensureContextWrapper(){
        if (contextWrapper == null)
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.C2(),this);
    }

    public GeneratedComponentManager componentManager(){
        return fragmentComponentManager();
    }

    @Override
    public Context C2(){
        // Returns null only while no wrapper exists and super.C2() has nothing. After that, the
        // wrapper is returned even if super.C2() becomes null.
        if (super.C2() == null && contextWrapper == null)
            return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Double-checked lazy creation gives one manager per dialog, even under concurrent calls.
     */
    public final FragmentComponentManager fragmentComponentManager(){
        if (componentManagerInstance == null)
            synchronized (componentLock){
                if (componentManagerInstance == null)
                    componentManagerInstance = new FragmentComponentManager(this);
            }
        return componentManagerInstance;
    }

    public void inject(){
        if (! injected){
            // The flag is set before injecting, so the calls from both Y2 and Z2 inject only once.
            injected = true;

            BottomSheetInjector injector = (BottomSheetInjector) fragmentComponentManager().generatedComponent();
            injector.inject((InviteBottomSheet) this);
        }
    }

    @Override
    public void Y2(Activity activity){

        P = true;

        ContextWrapper contextWrapper = this.contextWrapper;

        // A repeated attach must reach the activity the existing wrapper belongs to; otherwise
        // this check fails.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        inject();
    }

    @Override
    public void Z2(Context context){
        super.Z2(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory D2(){
        return HiltViewModelFactories.getFragmentFactory(this,super.D2());
    }

    @Override
    public LayoutInflater f3(Bundle savedInstanceState){

        LayoutInflater inflater = super.f3(savedInstanceState);
        // Builds a new inflater on a fragment-bound wrapper so inflated views resolve this
        // dialog's component.
        return inflater.from(new ViewComponentManager.FragmentContextWrapper(inflater,this));
    }
}
