/*
 * Binds a title string into a header above a recycler list. setTitle sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings clears both under a lock and, if either was set, writes
 * the title into the view held as emptyText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;

public class RecyclerHeaderBinding extends HomeListBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // relHeader and recyclerView take slots 2 and 3; slot 0 is the root container and slot 1 the
    // tagged text.
    sViewsWithIds.put(R.id.relHeader, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public RecyclerHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields; slots are passed as container, list, header and text.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[3],
        (RelativeLayout) bindings[2], (TextView) bindings[1]);
    this.container.setTag(null);
    emptyText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    // Mask 0x3 matches a new title or a full refresh; a null title is passed on unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, title);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 10 is the id setVariable routes here.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted; others return false.
        if (10 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
