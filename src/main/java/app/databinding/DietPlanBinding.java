/*
 * Concrete data binding for a diet-plan card layout that has no variables or binding expressions.
 * The constructor maps the root and nineteen tagged children into an array, casts them into the
 * superclass's parameter order and schedules a first pass. The dirty-flag field only records
 * whether a pass is pending: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class DietPlanBinding extends CardItemBinding3 {
  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root card, so the 19
   * entries fill slots 1 to 19 of the 20 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.containerDiet, 1);
    sViewsWithIds.put(R.id.dietNameTxt, 2);
    sViewsWithIds.put(R.id.daysContainer, 3);
    sViewsWithIds.put(R.id.containerFastingDays, 4);
    sViewsWithIds.put(R.id.fastingDaysTxt, 5);
    sViewsWithIds.put(R.id.containerNormalDays, 6);
    sViewsWithIds.put(R.id.normalDaysTxt, 7);
    sViewsWithIds.put(R.id.progressLock, 8);
    sViewsWithIds.put(R.id.progressAllowed, 9);
    sViewsWithIds.put(R.id.lockThumb, 10);
    sViewsWithIds.put(R.id.allowedProgressThumb, 11);
    sViewsWithIds.put(R.id.timeHint, 12);
    sViewsWithIds.put(ir.dorravo.R.id.time, 13);
    sViewsWithIds.put(R.id.nextLockTimeHint, 14);
    sViewsWithIds.put(R.id.nextLockTime, 15);
    sViewsWithIds.put(R.id.changeTime, 16);
    sViewsWithIds.put(R.id.fastingStartTime, 17);
    sViewsWithIds.put(R.id.edit, 18);
    sViewsWithIds.put(R.id.fastingEndTime, 19);
  }

  /**
   * Starts at -1 with every bit set, then the constructor's invalidateAll narrows it to the single
   * bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public DietPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 20-slot array using sViewsWithIds; the private
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private DietPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not the array order; for
    // example slot 11 (allowedProgressThumb) is passed first and slot 0, the root card, sixteenth.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[11]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator) bindings[9]
        , (ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the root card's view tag once mapping is done; the binding is then stored on the root
    // under its own tag id.
    this.rootContainer.setTag(null);
    // Keying the binding by R.id.dataBinding on the root lets it be fetched back from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    // Sets the pending flag and schedules the first pass, so hasPendingBindings is true right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags in this class happens under this object's lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so no field change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no view is written because the layout binds nothing.
        mDirtyFlags = 0;
    }
  }

    /**
     * Returns true for every id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
