package app.fragment2;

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

/**
 * Base class for Dagger Hilt Fragments.
 *
 * <p>This will create a component for use by subclasses to perform field injection.
 */
public abstract class HiltScreenFragment extends Fragment implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {

  /** The component manager for this Fragment. */
  public volatile FragmentComponentManager componentManager;

  /** The lock for creating the component manager in a threadsafe way. */
  public final Object lock = new Object();

  /** A reference to the context used for injection. */
  public ContextWrapper contextWrapper;

  /** Whether the injection has been completed or not. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /** Returns the {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: volatile lets later calls skip the lock, and the inner check stops
    // two threads each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /** Creates the context wrapper if not previously created. */
  public final void injectContextWrapper() {
    if (contextWrapper == null) {
      // Built at most once, so later calls keep wrapping the first super.getContext() value.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes only when no wrapper exists yet or the existing wrapper's activity is this
    // same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    injectContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Null only while no wrapper exists and super.getContext() is null. Once a wrapper exists, it is
    // returned even if super.getContext() becomes null.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    injectContextWrapper();
    return contextWrapper;
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call, so views inflated through it see this fragment.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set first, so the second onAttach overload or re-entry never injects twice.
      // Both casts throw ClassCastException unless this is a MonthlyWaterFragment and the
      // component is a HiltScreenInjector.
      injected = true;
      // Injects the concrete fragment once.
      ((HiltScreenInjector) lazyComponentManager().generatedComponent()).injectScreen((MonthlyWaterFragment) this);
    }
  }
}
