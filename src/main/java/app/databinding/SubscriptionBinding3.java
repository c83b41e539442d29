/*
 * Binds a collapsing-toolbar layout that has no variables or expressions, so its only work is
 * collecting views. The constructor maps 25 views once with mapBindings, hands 24 of them to the
 * RecipeDetailBindingBase2 constructor in that class's parameter order, and tags the root with
 * this binding. Dirty flags only drive the rebind cycle: invalidateAll sets bit 2, and the next
 * executeBindings clears all bits without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

import ir.norrenix.diet.R;

public class SubscriptionBinding3 extends RecipeDetailBindingBase2 {

    /**
     * Every id maps to a distinct slot from 1 to 24. Slot 0 has no id entry, and the constructor
     * reads it as the root CoordinatorLayout.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.appBarLayout, 1);
        viewIdIndex.put(R.id.parent, 2);
        viewIdIndex.put(R.id.recipeImageLayout, 3);
        viewIdIndex.put(R.id.recipeImage, 4);
        viewIdIndex.put(R.id.festival, 5);
        viewIdIndex.put(R.id.title_collapsing, 6);
        viewIdIndex.put(R.id.hint_collapsing, 7);
        viewIdIndex.put(R.id.buy_subscription, 8);
        viewIdIndex.put(R.id.toolbar, 9);
        viewIdIndex.put(R.id.close, 10);
        viewIdIndex.put(R.id.user_list, 11);
        viewIdIndex.put(R.id.pageIndicatorView, 12);
        viewIdIndex.put(R.id.water_money, 13);
        viewIdIndex.put(R.id.water_base, 14);
        viewIdIndex.put(R.id.tribune_money, 15);
        viewIdIndex.put(R.id.tribune_base, 16);
        viewIdIndex.put(R.id.personal_diet_money, 17);
        viewIdIndex.put(R.id.personal_diet_base, 18);
        viewIdIndex.put(R.id.add_food_money, 19);
        viewIdIndex.put(R.id.add_food_base, 20);
        viewIdIndex.put(R.id.search_money, 21);
        viewIdIndex.put(R.id.search_base, 22);
        viewIdIndex.put(R.id.viewGradient, 23);
        viewIdIndex.put(R.id.submit, 24);
    }

    public SubscriptionBinding3(DataBindingComponent bindingComponent, View root) {
        // 25 equals the 24 mapped slots plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdIndex));
    }

    private SubscriptionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 reserves no observer slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[19]
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[7]
                , (PageIndicatorView) bindings[12]
                , (CollapsingToolbarLayout) bindings[2]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[21]
                , (Button) bindings[24]
                , (TextView) bindings[6]
                , (Toolbar) bindings[9]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[15]
                , (RecyclerView) bindings[11]
                , (View) bindings[23]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding,  this);
        // Marks the binding as pending; hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to compute, a pass only clears the flags, so hasPendingBindings returns
            // false afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces the all-ones starting value with the single bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Ignores both arguments and reports every id as handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
