/*
 * Adds Hilt support to the fragment: a context wrapper bound to it, a component manager built
 * lazily under a lock, and member injection guarded by the injected flag. Either onAttach overload
 * builds the wrapper and then injects. After that, getContext and onGetLayoutInflater serve
 * wrapped contexts, and view models come from Hilt's factory layered over the base one.
 */
package app.diet.activitylevel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMvpFragment;
import mvp.BasePresenter;
import mvp.BaseView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/** Hilt base for {@link BreastfeedingFragment}: wraps its context and injects it on attach. */
public abstract class HiltBreastfeedingFragment<V extends BaseView, P extends BasePresenter<V>>
    extends BaseMvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  /**
   * volatile so a manager assigned under the lock is fully visible to threads that read it without
   * locking.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before the injector runs, so a repeated attach or a nested call skips
   * injection.
   */
  public boolean injected;

  @Override
  public Context getContext() {
    // Before the first attach both are null and null is returned; once a wrapper exists it is
    // returned even if the base context has gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    if (fragmentComponentManager == null) {
      // Double-checked: the lock is taken only while the field is null, and the inner check lets a
      // thread that lost the race reuse the first manager.
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  public void injectFragment() {
    // Both casts throw ClassCastException unless the component implements
    // BreastfeedingFragmentInjector and this object is a BreastfeedingFragment.
    if (!injected) {
      injected = true;
      ((BreastfeedingFragmentInjector) fragmentComponentManager().generatedComponent())
          .injectInto((BreastfeedingFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
