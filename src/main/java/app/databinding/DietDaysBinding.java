/*
 * Binds a week-view diet card layout that declares no variables. A static table maps view IDs to
 * slots, mapBindings fills a 37-slot array from the inflated tree, and the private constructor
 * passes those slots, cast to their widget types, to CardGridBinding. Because nothing is observed,
 * the only binding state is one dirty-flag word that invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DietDaysBinding extends CardGridBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 has no entry here and is used by
     * the constructor as a CardView. Each weekday takes four consecutive slots, circle, time line,
     * label and indicator, starting with Saturday at 9 to 12 and ending with Friday at 33 to 36.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(ir.norrenix.diet.R.id.containerDiet, 1);
        viewIndexes.put(ir.norrenix.diet.R.id.dietNameTxt, 2);
        viewIndexes.put(ir.norrenix.diet.R.id.daysContainer, 3);
        viewIndexes.put(ir.norrenix.diet.R.id.containerFastingDays, 4);
        viewIndexes.put(ir.norrenix.diet.R.id.fastingDaysTxt, 5);
        viewIndexes.put(ir.norrenix.diet.R.id.containerNormalDays, 6);
        viewIndexes.put(ir.norrenix.diet.R.id.normalDaysTxt, 7);
        viewIndexes.put(ir.norrenix.diet.R.id.container, 8);
        viewIndexes.put(ir.norrenix.diet.R.id.saturdayCircle, 9);
        viewIndexes.put(ir.norrenix.diet.R.id.saturdayTimeLine, 10);
        viewIndexes.put(ir.norrenix.diet.R.id.saturday, 11);
        viewIndexes.put(ir.norrenix.diet.R.id.saturdayIndicator, 12);
        viewIndexes.put(ir.norrenix.diet.R.id.sundayCircle, 13);
        viewIndexes.put(ir.norrenix.diet.R.id.sundayTimeLine, 14);
        viewIndexes.put(ir.norrenix.diet.R.id.sunday, 15);
        viewIndexes.put(ir.norrenix.diet.R.id.sundayIndicator, 16);
        viewIndexes.put(ir.norrenix.diet.R.id.mondayCircle, 17);
        viewIndexes.put(ir.norrenix.diet.R.id.mondayTimeLine, 18);
        viewIndexes.put(ir.norrenix.diet.R.id.monday, 19);
        viewIndexes.put(ir.norrenix.diet.R.id.mondayIndicator, 20);
        viewIndexes.put(ir.norrenix.diet.R.id.tuesdayCircle, 21);
        viewIndexes.put(ir.norrenix.diet.R.id.tuesdayTimeLine, 22);
        viewIndexes.put(ir.norrenix.diet.R.id.tuesday, 23);
        viewIndexes.put(ir.norrenix.diet.R.id.tuesdayIndicator, 24);
        viewIndexes.put(ir.norrenix.diet.R.id.wednesdayCircle, 25);
        viewIndexes.put(ir.norrenix.diet.R.id.wednesdayTimeLine, 26);
        viewIndexes.put(ir.norrenix.diet.R.id.wednesday, 27);
        viewIndexes.put(ir.norrenix.diet.R.id.wednesdayIndicator, 28);
        viewIndexes.put(ir.norrenix.diet.R.id.thursdayCircle, 29);
        viewIndexes.put(ir.norrenix.diet.R.id.thursdayTimeLine, 30);
        viewIndexes.put(ir.norrenix.diet.R.id.thursday, 31);
        viewIndexes.put(ir.norrenix.diet.R.id.thursdayIndicator, 32);
        viewIndexes.put(ir.norrenix.diet.R.id.fridayCircle, 33);
        viewIndexes.put(ir.norrenix.diet.R.id.fridayTimeLine, 34);
        viewIndexes.put(ir.norrenix.diet.R.id.friday, 35);
        viewIndexes.put(ir.norrenix.diet.R.id.fridayIndicator, 36);
    }

    public DietDaysBinding(DataBindingComponent bindingComponent, View root) {
        // 37 is the array size, slots 0 through 36. The array is built in this call so it exists
        // before super runs, since Java allows no statements ahead of super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, viewIndexes));
    }
    private DietDaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The arguments follow the parent's
        // parameter order, not slot order, so each index here must match that list or a view lands
        // in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            );
        // Clears the tag that marked this view for mapBindings.
        this.cardContainer.setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be found again from
        // the root view.
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        // Queues the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; the layout has no binding expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any variableId and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
