/*
 * Binds a tabbed screen layout with a toolbar, a tab strip and a ViewPager2, and has no bound
 * variables. The public constructor locates the views through sViewsWithIds and passes them to
 * AppBarTabsBinding. It then tags the root view with this binding and schedules one rebind through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.norrenix.diet.R;

public class MainTabsBinding extends AppBarTabsBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
   * ConstraintLayout, which is absent from this map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.base_toolbar_title, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.relTabs, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings;
   * invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1;

  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MainTabsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
        (ImageView) bindings[4], (TextView) bindings[3],
        (RelativeLayout) bindings[5], (TabLayout) bindings[6],
        (Toolbar) bindings[2], (ViewPager2) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets this binding be looked up later from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // This layout has no bound values, so only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
