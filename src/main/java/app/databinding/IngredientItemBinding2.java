/*
 * Binds an ingredient row. setIngredient, setFree and setTitle each store a value, set one dirty
 * bit and request a rebind, and executeBindings then recomputes only the view properties whose
 * source bits are dirty. The ingredient's food name goes to priceText, its kitchen flag decides
 * the icon's visibility, its amount chooses between the title and the food unit name for nameText,
 * and the free flag shows or hides the divider. Bits 0x10 to 0x200 are ORed into the local copy of
 * the flags during a rebind to record which branch each condition took.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient;
import ir.norrenix.diet.recipe.data.remote.models.detail.IngredientFood;
import ir.norrenix.diet.recipe.data.remote.models.detail.IngredientFoodUnit;

/**
 * Ingredient Item
 *
 */
public class IngredientItemBinding2 extends IngredientItemBinding {

    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 0x8 (full rebind); bits 0x1,
     * 0x2 and 0x4 mark ingredient, free and title.
     */
    public long dirtyFlags = -1;
    /**
     * Filled here from binding slot 4; the base class constructor is not given the divider.
     */
    public final View divider;

    public IngredientItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots and no view-ID map; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private IngredientItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIngredient(ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient Ingredient) {
        this.mIngredient = Ingredient;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setFree(java.lang.Boolean Free) {
        this.mFree = Free;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Ingredient ingredient = this.mIngredient;
        java.lang.Boolean free = this.mFree;
        java.lang.String title = this.mTitle;
        java.lang.String ingredientIngredientFoodName = null;
        int ingredientKitchenBooleanBooleanValueOfIngredientKitchen0 = 0;
        boolean ingredientAmountFloat0IsAmountIsGreaterThan0 = false;
        int countdivider = 0;
        java.lang.String ingredientIngredientFoodUnitName = null;

        // Mask 0xd is ingredient, title or full rebind, because the amount test feeds nameText,
        // whose text also depends on the title.
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0x9 is ingredient or full rebind; a null ingredient leaves both the food name
            // and the kitchen flag null.
            if ((dirtyFlags & 0x9L) != 0) {
                IngredientFood ingredientIngredientFood = null;
                java.lang.Boolean ingredientKitchen = null;
                if (ingredient != null) {
                    ingredientIngredientFood = ingredient.getIngredientFood();
                    ingredientKitchen = ingredient.getKitchen();
                }
                if (ingredientIngredientFood != null) {
                    ingredientIngredientFoodName = ingredientIngredientFood.getName();
                }

                // safeUnbox turns a null kitchen flag into false, so the icon is then hidden.
                boolean ingredientKitchenBooleanBooleanValueOfIngredientKitchen = safeUnbox(ingredientKitchen);
                if(ingredientKitchenBooleanBooleanValueOfIngredientKitchen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // the icon is shown only for kitchen ingredients
                ingredientKitchenBooleanBooleanValueOfIngredientKitchen0 = ingredientKitchenBooleanBooleanValueOfIngredientKitchen ? 0 : 8;
            }

            // A null ingredient counts as amount 0, which selects the unit-name branch.
            float ingredientAmount = ingredient != null ? ingredient.getAmount() : 0f;
            ingredientAmountFloat0IsAmountIsGreaterThan0 = (ingredientAmount) > (0);
            if(ingredientAmountFloat0IsAmountIsGreaterThan0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                boolean freeBooleanBooleanValueOfFree = safeUnbox(free);
            if(freeBooleanBooleanValueOfFree) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so the divider shows only when free is true; a
            // null free unboxes to false and hides it.
            countdivider = freeBooleanBooleanValueOfFree ? 0 : 8;
        }
        // Bit 0x10 is set above only when the amount is not positive, so the unit name is looked
        // up only when nameText will show it.
        if ((dirtyFlags & 0x10L) != 0) {

                IngredientFoodUnit ingredientIngredientFoodUnit = null;
                if (ingredient != null) {
                    ingredientIngredientFoodUnit = ingredient.getIngredientFoodUnit();
                }
                if (ingredientIngredientFoodUnit != null) {
                    ingredientIngredientFoodUnitName = ingredientIngredientFoodUnit.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.icon.setVisibility(ingredientKitchenBooleanBooleanValueOfIngredientKitchen0);
            // priceText receives the food name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ingredientIngredientFoodName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: amount 2.5 shows the title; amount 0 or a missing ingredient shows the unit
            // name, which stays null when there is no ingredient or no unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ((ingredientAmountFloat0IsAmountIsGreaterThan0) ? (title) : (ingredientIngredientFoodUnitName)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.divider.setVisibility(countdivider);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 67, 97 and 4 are the generated ids for ingredient, free and title; any other id returns
        // false.
        if (67 == variableId) {
            setIngredient((ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient) variable);
        } else if (97 == variableId) {
            setFree((java.lang.Boolean) variable);
        } else if (4 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
