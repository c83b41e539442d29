/*
 * Prepares a BeforeAfterCropFragment for Hilt injection when it attaches to its host. Each
 * onAttach overload builds a context wrapper from the host context. Then inject asks the component
 * of a lazily created FragmentComponentManager, cast to CropFragmentInjector, to inject this
 * fragment once. getContext and onGetLayoutInflater hand out contexts wrapped with this fragment
 * through FragmentComponentManager.createContextWrapper. The wrapper, the manager and the injected
 * flag are never reset once set.
 */
package app.beforeafter;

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

import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterCropFragment;

public abstract class HiltBeforeAfterCropFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in getCachedComponentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Set to true before the injector call, so a second onAttach during the same attach, or a later
   * reattach, does not inject again.
   */
  public boolean injected = false;

  public HiltBeforeAfterCropFragmentBase() {
  }

  // Returns the wrapped context, or null while the fragment has no host context.
  @Override
  public Context getContext() {
    // The wrapper is never cleared, but it is not returned after detach.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getCachedComponentManager() {
    // Double-checked locking: once the manager exists no lock is taken, and the second check under
    // componentLock keeps two threads from each creating one.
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
    // Only the first call builds the wrapper, from the host context at that moment; later attaches
    // reuse it.
    if (contextWrapper == null) {
      Context parent = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parent, this);
    }
  }

  public void inject() {
    if (!injected) {
      // The component must implement CropFragmentInjector and this object must be a
      // BeforeAfterCropFragment, or the casts below throw ClassCastException.
      injected = true;
      ((CropFragmentInjector) generatedComponent()).injectCropFragment(((BeforeAfterCropFragment) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getCachedComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState throws IllegalStateException with the message shown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getCachedComponentManager();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around every inflater the superclass returns; unlike
    // contextWrapper, it is not cached.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Fragment inflates the given layout as this fragment's view.
   */
  public HiltBeforeAfterCropFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
