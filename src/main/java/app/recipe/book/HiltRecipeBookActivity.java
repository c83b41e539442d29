package app.recipe.book;

import androidx.lifecycle.e0_2;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

public abstract class HiltRecipeBookActivity extends BaseActivity implements wd.b_2 {

    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltRecipeBookActivity() {
        super();
        // Injection is deferred to the listener registered here; it runs once when a context
        // arrives, not in this constructor.
        b1(new RecipeBookActivityContextListener(HiltRecipeBookActivity.this));
    }

    @Override
    public final Object I() {
        return lazyComponentManager().I();
    }

    /**
     * Double-checked locking. The volatile field means a thread skipping the lock sees a fully
     * built manager, created at most once.
     */
    public final a_2 lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public e0_2.b_2 i1() {
        return ud.a_2.a(this, super.i1());
    }

    public wd.b_2 componentManager() {
        return lazyComponentManager();
    }
}
