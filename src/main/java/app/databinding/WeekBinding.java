/*
 * Binds a week layout that declares no variables: the constructor places close, today,
 * weekContainer, divider and recyclerView at slots 1 to 5 and passes them to BaseItemBinding, and
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;

public class WeekBinding extends BaseItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.today, 2);
    sViewsWithIds.put(R.id.weekContainer, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  public long mDirtyFlags = -1L;

  public WeekBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private WeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments reach the base in slot order 1, 4, 5, 2, 3, not in table order.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[4],
        (RecyclerView) bindings[5], (TextView) bindings[2], (LinearLayout) bindings[3]);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag after mapBindings has used it.
    mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 only records that a pass is due, so hasPendingBindings is true until the next
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Any variable id is reported as accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
