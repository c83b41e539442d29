/*
 * Binding for a tabbed screen layout with an app bar, toolbar title, tab layout, divider and
 * ViewPager2 and no variables: the constructor maps and hands the views to the parent once, and
 * the dirty flag only records whether a rebind is pending, as executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.norrenix.diet.R;

public class TabsScreenBinding extends TabbedPagerBinding {

    /**
     * Slots 1 to 7 come from view ids; slot 0 is the root ConstraintLayout, hence eight mapped
     * slots.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.appBarLayout, 1);
        viewIdIndex.put(R.id.toolbar, 2);
        viewIdIndex.put(R.id.toolbarRel, 3);
        viewIdIndex.put(R.id.base_toolbar_title, 4);
        viewIdIndex.put(R.id.tabLayout, 5);
        viewIdIndex.put(R.id.viewDivider, 6);
        viewIdIndex.put(R.id.view_pager, 7);
    }

    public long dirtyFlags = -1;

    public TabsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    // Receives the views mapped once from the layout
    private TabsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, not slot order: the title from slot 4 comes
        // before the tab layout from slot 5 and the toolbar from slot 2.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
                (TextView) bindings[4],
                (TabLayout) bindings[5],
                (Toolbar) bindings[2],
                (RelativeLayout) bindings[3],
                (View) bindings[6],
                (ViewPager2) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do; 1 just makes hasPendingBindings true until the next
            // pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
