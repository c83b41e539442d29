package app.recipe.detail;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;

import wd.b_2;

/**
 * Only RecipeDetailActivity may extend this, because the injection callback casts the activity to
 * it.
 */
public abstract class HiltRecipeDetailActivity extends BaseActivity implements b_2 {

    // Created lazily, once per activity instance.
    public volatile dagger.hilt.android.internal.managers.a_2 componentManagerField;
    public final Object componentLock = new Object();
    /**
     * Public because the injection callback sets it.
     */
    public boolean injected = false;

    public HiltRecipeDetailActivity() {
        // The callback only stores this reference now and reads the activity's fields later, when
        // a(context) runs.
        b1(new RecipeDetailActivityInjectionCallback(this));
    }

    @Override
    public final Object I() {
        return lazyComponentManager().I();
    }

    public final dagger.hilt.android.internal.managers.a_2 lazyComponentManager() {
        // Double-checked locking: volatile makes the unlocked read see a fully built manager, and
        // the lock stops two threads from building two.
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManagerField;
    }

    public b_2 componentManager() {
        return lazyComponentManager();
    }

    @Override
    public e0_2.b_2 i1() {
        return ud.a_2.a(this, super.i1());
    }

}
