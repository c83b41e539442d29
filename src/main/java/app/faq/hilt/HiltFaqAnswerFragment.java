/*
 * Gives FaqAnswerFragment its dependencies and a component-aware context. On attach it builds one
 * context wrapper over the host context. It then casts the component of a lazily created
 * FragmentComponentManager to FaqAnswerFragmentInjector and injects the fragment once. getContext,
 * the layout inflater and the default ViewModel factory all route through that wrapper or
 * component.
 */
package app.faq.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ir.norrenix.diet.faq.view.answer.FaqAnswerFragment;

/**
 * Subclasses must be FaqAnswerFragment, or the cast in inject throws ClassCastException.
 */
public abstract class HiltFaqAnswerFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which sees it non-null also sees the fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFaqAnswerFragment() {
    }

    public HiltFaqAnswerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists. Once the wrapper is
        // built, it is returned even if super.getContext() later gives null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels the component can supply come from it; all
        // others fall back to the default factory.
        return
                dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once and never replaced, so a later attach keeps this first wrapper; that is why
        // onAttach(Activity) checks the activity.
        if (contextWrapper == null) {
            Context currentContext = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(currentContext, this);
        }
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // The second null test under the lock stops two threads that both passed the first
                // test from each creating a manager.
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // Throws IllegalStateException when an earlier wrapper's activity differs from the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper1 == null
                        || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FaqAnswerFragmentInjector) fragmentComponentManager().generatedComponent())
                    .injectFaqAnswerFragment(((FaqAnswerFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The Fragment library calls onAttach(Activity) from here when the host has an activity,
        // so the next two calls then do nothing; they take effect for hosts without an activity.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the result get a wrapper over the parent inflater's context, tied
        // to this fragment.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
