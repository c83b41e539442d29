package app.changepackage.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.util.l_2;

/** 하단 슬라이드 메뉴 */
public abstract class InjectableBottomSheetFragment extends com.google.android.material.bottomsheet.b_2 implements wd.b_2 {

    /** 내부 구성 요소 관리를 위한 참조 */
    public volatile f_2 fragmentComponentManager;
    /** Fragment의 컨텍스트를 래핑한 컨텍스트 래퍼 */
    public ContextWrapper contextWrapper;

    /** 컴포넌트 관리 객체 생성 시 동기화에 쓰는 잠금 객체 */
    public final Object componentLock = new Object();
    /** Hilt 의존성 주입 수행 여부 */
    public boolean injected = false;


    @Override
    public Context C2() {
        // Returns null only when neither the superclass nor an existing wrapper has a context.
        // Once a wrapper exists, it is returned even if the superclass yields null.
        if (super.C2() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public e0_2.b_2 D2() {
        return ud.a_2.b(this, super.D2());
    }

    @Override
    public final Object I() {
        return getFragmentComponentManager().I();
    }

    /** 컴포넌트 관리를 위한 참조값 반환 */
    public final f_2 getFragmentComponentManager() {
        if (fragmentComponentManager == null) {

            // Double-checked creation. The volatile field plus this lock make sure only one f_2 is
            // built and every thread sees the same instance.
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new f_2(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    /** Action Sheet Context Wrapper 생성 */
    public final void ensureContextWrapper() {
        // The wrapper is built once and reused, so it stays bound to the first context seen.
        if (contextWrapper == null) {
            Context context = super.C2();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    /** 의존성 주입 */
    public void inject() {
        // Both Y2 and Z2 call this method, so the flag keeps injection to one call. It is set
        // before injecting, so a failed injection is not retried.
        if (!injected) {
            // 주입은 한 번만 수행한다.
            injected = true;
            // Throws ClassCastException unless the component is a FragmentInjector and this object
            // is a ChangePackageBottomSheet.
            FragmentInjector injector = (FragmentInjector) getFragmentComponentManager().I();
            injector.injectFragment((ChangePackageBottomSheet) this);
        }
    }

    @Override
    public void Y2(Activity activity) {
        this.P = true;
        ContextWrapper wrapper = contextWrapper;
        // The check passes on a first attach with no wrapper yet, or when the existing wrapper was
        // built for this same activity.
        l_2.a(
                wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void Z2(Context context) {
        super.Z2(context);
        ensureContextWrapper();
        inject();
    }

    public wd.b_2 componentManager() {
        return getFragmentComponentManager();
    }

    /** 컴포넌트 컨텍스트를 사용하는 LayoutInflater 반환 */
    @Override
    public LayoutInflater f3(Bundle savedInstanceState) {
        LayoutInflater inflater = super.f3(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
