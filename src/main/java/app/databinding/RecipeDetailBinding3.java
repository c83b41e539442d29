/*
 * Binding for a layout whose root is a single ConstraintLayout with no expressions; it only tracks
 * whether a rebind is pending, and executeBindings just clears that state.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailViewModel;

public class RecipeDetailBinding3 extends RecipeDetailBinding2 {

    public long dirtyFlags;

    public RecipeDetailBinding3(DataBindingComponent dataBindingComponent, View view) {
        // One view is collected and no id table is passed; slot 0 is the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    // Views are indexed by their position in the layout, as returned by mapBindings.
    private RecipeDetailBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        // invalidateAll below replaces this with bit 2, which hasPendingBindings reports as
        // pending until executeBindings runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing is bound, so clearing the bits is all a pass does; afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change ever marks a bit.
        return false;
    }

    @Override // app.databinding.RecipeDetailBinding2
    public void setViewModel(RecipeDetailViewModel recipeDetailViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
