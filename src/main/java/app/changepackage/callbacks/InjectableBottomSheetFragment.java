/*
 * Connects a Material bottom sheet dialog fragment to Hilt by hand. It lazily builds one
 * FragmentComponentManager, wraps the host context with it, and injects dependencies when the
 * fragment attaches. Each onAttach overload makes the context wrapper before calling inject, and
 * getContext, generatedComponent and the layout inflater all reuse the same manager and wrapper.
 * inject casts the generated component to FragmentInjector and the fragment to
 * ChangePackageBottomSheet, so any other subclass throws ClassCastException on attach.
 */
package app.changepackage.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/** 하단 슬라이드 메뉴 */
public abstract class InjectableBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /** 내부 구성 요소 관리를 위한 참조 */
    public volatile FragmentComponentManager fragmentComponentManager;
    /** Fragment의 컨텍스트를 래핑한 컨텍스트 래퍼 */
    public ContextWrapper contextWrapper;

    /** 컴포넌트 관리 객체 생성 시 동기화에 쓰는 잠금 객체 */
    public final Object componentLock = new Object();
    /** Hilt 의존성 주입 수행 여부 */
    public boolean injected = false;


    @Override
    public Context getContext() {
        // Returns null only before any attach, when there is neither a host context nor a wrapper;
        // once a wrapper exists it is returned even if the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory keeps the default factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    /** 컴포넌트 관리를 위한 참조값 반환 */
    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {

            // Double-checked creation. The volatile field plus this lock make sure only one FragmentComponentManager is
            // built and every thread sees the same instance.
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    /** Action Sheet Context Wrapper 생성 */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // The wrapper is built once from the current host context, and later calls keep that
            // first one.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /** 의존성 주입 */
    public void inject() {
        // The flag is set before the injector runs, so an injection that throws is not retried on
        // a later attach.
        if (!injected) {
            // 주입은 한 번만 수행한다.
            injected = true;
            FragmentInjector injector = (FragmentInjector) getFragmentComponentManager().generatedComponent();
            injector.injectFragment((ChangePackageBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Returns the same lazily created manager that generatedComponent uses.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    /** 컴포넌트 컨텍스트를 사용하는 LayoutInflater 반환 */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment's component manager.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
