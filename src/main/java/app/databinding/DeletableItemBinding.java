/*
 * Binds a list row with a delete icon, a container and a title view, and its only bound step
 * writes null into the title on a full refresh. The delete view has an id but no binding tag.
 * viewIds therefore maps it to slot 2 so that mapBindings still returns it, while the tagged
 * container and title take slots 0 and 1. Setters and field changes are not used, because the
 * layout takes no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class DeletableItemBinding extends ListItemBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.delete, 2);
    }

    public DeletableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are created: two for tagged views and one for the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private DeletableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (RelativeLayout) bindings[0],
                (TextView) bindings[1]);

        ((View) this.subtitleView).setTag(null);
        this.titleView.setTag(null);

        // Lets the framework find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a request that arrives during the
            // pass is kept for the next pass.
            mDirtyFlags = 0L;
        }

        // invalidateAll sets bit 2, which mask 3 covers, so each full refresh clears the title
        // text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
