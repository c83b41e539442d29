/*
 * Gives a bottom-sheet dialog fragment Hilt dependency injection by managing a lazily built
 * fragment component and a context wrapper tied to it. On attach, the wrapper is created from the
 * host context and the fragment is injected once through FragmentInjector. After that, getContext
 * and onGetLayoutInflater hand out wrapped contexts, so views inflated here can reach the same
 * component. The component manager is created with double-checked locking, while contextWrapper
 * and injected are plain fields set on the attach path.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
   public volatile FragmentComponentManager generatedComponentManager;
   public ContextWrapper contextWrapper;
   public final Object componentLock;
   public boolean injected;

   public BaseBottomSheetFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public Context getContext() {
      // Returns null only while the fragment is detached and no wrapper has been made. Once a
      // wrapper exists, it is returned even after detach.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      }
      this.createComponentManager();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   public final FragmentComponentManager fragmentComponentManager() {
      // The volatile field and the second check inside the lock make concurrent callers share one
      // FragmentComponentManager instance.
      if (this.generatedComponentManager == null) {
         synchronized(this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager;
   }

   public final void createComponentManager() {
      if (this.contextWrapper == null) {
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   public void injectOnce() {
      // The flag is set before injecting, so when both onAttach overloads run on the same
      // instance, injection still happens only once.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.fragmentComponentManager().generatedComponent()).injectFragment((UnitRatioBottomSheet)this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentWrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity. Otherwise
      // checkState throws with the message below.
      if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentManager();
      this.injectOnce();
   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater lets views inflated by this fragment resolve dependencies from its
      // component.
      return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
