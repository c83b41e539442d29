/*
 * Hilt base for ProblemsListFragment. It lazily builds one FragmentComponentManager and wraps the
 * fragment's context and layout inflater so the component can be reached through them. It also
 * substitutes Hilt's ViewModel factory and injects members once. onAttach first creates the
 * context wrapper and then calls inject, which hands the fragment to the generated component cast
 * to ProblemsListInjector.
 */
package app.problems;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment;

public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked read in getComponentManagerImpl sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    public boolean injected;

    /**
     * Both constructors create a fresh lock and clear the injected flag; the second one passes
     * contentLayoutId to Fragment, which then inflates that layout.
     */
    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerImpl().generatedComponent();
    }

    public final FragmentComponentManager getComponentManagerImpl() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManagerImpl();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists whose activity differs from the
        // one now attaching.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views this fragment inflates can reach its
        // component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null before attach; after that, the lazily created wrapper is returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can create injected ViewModels for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag stops a second injection, and the cast requires this object to be a
     * ProblemsListFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ProblemsListInjector) generatedComponent()).injectProblemsListFragment((ProblemsListFragment) this);
        }
    }
}
