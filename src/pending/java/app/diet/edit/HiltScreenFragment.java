package app.diet.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpFragment;
import components.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import mvp.BasePresenter;
import mvp.BaseView;
import app.util.Preconditions;
import viewmodels.HiltViewModelFactories;

/**
 * Base for fragments injected through ToolbarFragmentInjector. The cast in inject limits
 * subclasses to WeightEditFragment; any other subclass throws ClassCastException on attach.
 */
public abstract class HiltScreenFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {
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

    private void ensureContextWrapper(){
        if (contextWrapper == null)
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.C2(),this);
    }

    public GeneratedComponentManager componentManager(){
        return fragmentComponentManager();
    }

    @Override
    public Context C2(){
        // Returns null only while no wrapper exists and super.C2() has nothing. Once built, the
        // wrapper is returned even if super.C2() is null.
        if (super.C2() == null && contextWrapper == null)
            return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Double-checked lazy creation gives at most one manager per fragment, even under concurrent
     * calls.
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
            // The flag is set before injecting, so Y2 and Z2 together inject only once.
            injected = true;

            ToolbarFragmentInjector injector = (ToolbarFragmentInjector) fragmentComponentManager().generatedComponent();

            injector.injectToolbarFragment((WeightEditFragment)this);
        }
    }

    @Override
    public void Y2(Activity activity){

        P = true;

        getMvpDelegate().onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        // A repeated attach must reach the same activity as the existing wrapper. A retained
        // fragment reattached elsewhere fails here.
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
        // fragment's component.
        return inflater.from(new ViewComponentManager.FragmentContextWrapper(inflater,this));
    }
}
