/*
 * Binding for a navigation layout with no variables: the constructor maps the layout's views once,
 * hands them to the parent and tags the root, and a single dirty flag only tracks whether a rebind
 * is pending, since executeBindings has nothing to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.norrenix.diet.R;

public class MainNavigationBinding2 extends MainNavigationBinding {

    /**
     * Slots 1 to 3 are found by view id; slot 0, the root, comes from the layout tag, which is why
     * four slots are mapped.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.frameLayout, 1);
        viewIdIndex.put(R.id.spacer, 2);
        viewIdIndex.put(R.id.navigationTab, 3);
    }

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll narrows
     * it to 1.
     */
    public long dirtyFlags = -1;

    public MainNavigationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    // Receives the views mapped once from the layout
    private MainNavigationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (FrameLayout) bindings[1],
                (BottomNavigationView) bindings[3],
                (RelativeLayout) bindings[0],
                (View) bindings[2]);
        this.container.setTag(null);
        // Lets the data binding lookup find this binding again from the root view.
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
