/*
 * Gives an MVP fragment Hilt dependency injection. On attach it wraps the host context once,
 * lazily builds a FragmentComponentManager, and asks that manager's component, cast to
 * PreferenceFragmentInjector, to fill in the fragment. The context wrapper, the manager and the
 * injected flag are per-instance state shared by getContext, both onAttach overloads and the
 * inflater hook. ViewModels come from Hilt's factory layered over the base factory, and the layout
 * inflater is rebuilt around a fragment-bound context.
 */
package app.diet.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import mvp.BasePresenter;
import mvp.BaseView;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for fragments injected through PreferenceFragmentInjector. The cast in inject means only
 * DorlaVikStartDayFragment may extend it; any other subclass throws ClassCastException on
 * attach.
 */
public abstract class HiltFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {
    /**
     * Built once from the host context and then kept; onAttach compares it against a new activity
     * to catch reattachment elsewhere.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in fragmentComponentManager hands other threads a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the component is asked only once per instance, even when both onAttach
     * overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent(){
        return fragmentComponentManager().generatedComponent();
    }

    private void ensureContextWrapper(){
        // Uses super.getContext() rather than getContext(), since the override below calls back
        // into this method and would recurse.
        if (contextWrapper == null)
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),this);
    }

    public GeneratedComponentManager componentManager(){
        return fragmentComponentManager();
    }

    @Override
    public Context getContext(){
        // Returns null only while no wrapper exists and super.getContext() has nothing. Once built, the
        // wrapper is returned even if super.getContext() later returns null.
        if (super.getContext() == null && contextWrapper == null)
            return null;
        // Building the wrapper on first read means callers and onAttach end up sharing one wrapped
        // instance.
        ensureContextWrapper();
        return contextWrapper;
    }

    public final FragmentComponentManager fragmentComponentManager(){
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the recheck inside stops two threads from each constructing one.
        if (componentManagerInstance == null)
            synchronized (componentLock){
                if (componentManagerInstance == null)
                    componentManagerInstance = new FragmentComponentManager(this);
            }
        return componentManagerInstance;
    }

    public void inject(){
        if (! injected){
            // The flag is set before the component call, so a second attach skips injection; if
            // that call throws, later attaches do not retry.
            injected = true;

            PreferenceFragmentInjector injector = (PreferenceFragmentInjector) fragmentComponentManager().generatedComponent();
            injector.injectPreferenceFragment((DorlaVikStartDayFragment)this);

        }
    }

    @Override
    public void onAttach(Activity activity){

        super.onAttach(activity);

        // Read before ensureContextWrapper so the check sees a wrapper left by an earlier attach,
        // not one built just now.
        ContextWrapper contextWrapper = this.contextWrapper;

        // On a second attach to a different activity, the stored wrapper still resolves to the old
        // activity and checkArgument throws with this message.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Context context){
        // The androidx Context overload also forwards to onAttach(Activity) when the host has an
        // activity, so both paths can run; the null check and the injected flag turn the repeat
        // into a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Hilt's factory serves the ViewModels it knows and falls back to the base factory for the
        // rest.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater around a context wrapper bound to this fragment, so views inflated
        // through it get a fragment-tied context rather than only the host's.
        return inflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater,this));
    }
}
