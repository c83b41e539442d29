/*
 * Concrete data binding for an exercise daily-log screen with a toolbar, a list and an add area,
 * and no binding expressions. The constructor maps the root and nine tagged children, hands the
 * children to ExerciseDailyLogMainBinding in its parameter order and schedules a first pass.
 * invalidateAll sets the bit 0x2, executeBindings only clears it, and setViewModel ignores its
 * argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class ExerciseDailyLogBinding extends ExerciseDailyLogMainBinding {
  /**
   * Child ids map to slots 1 to 9; slot 0 is the root ConstraintLayout, whose tag the constructor
   * clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.base_toolbar_title, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.containerAdd, 6);
    sViewsWithIds.put(R.id.viewTop, 7);
    sViewsWithIds.put(R.id.addView, 8);
    sViewsWithIds.put(ir.dorravo.R.id.title, 9);
  }

  /**
   * Starts with every bit set until invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ExerciseDailyLogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ExerciseDailyLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order; for example addView (slot 8) is passed first
    // and the app bar (slot 1) second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.view.View) bindings[7]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root so it can be looked up from the view.
    root.setTag(R.id.dataBinding, this);
    // Marks a pass as pending and schedules it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value only has to be nonzero for hasPendingBindings to report a pending pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a pass has been requested but executeBindings has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flag; no views are updated since nothing in the layout is bound.
        mDirtyFlags = 0;
    }
  }

  // The view model is not used by any binding expression of this layout.
  @Override
  public void setViewModel(@Nullable ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel viewModel) {
  }

    /**
     * Returns true for any id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
