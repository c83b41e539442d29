/*
 * Binds a camera screen layout that has no binding expressions. The constructor finds nine views
 * by id, passes eight to CameraBinding with the container at slot 0, and schedules one rebind.
 * Dirty state is a single bit: invalidateAll sets it and executeBindings clears it without
 * touching any view. No observable or variable is tracked, so onFieldChange and setVariable always
 * return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import ir.norrenix.diet.R;

public class CameraBinding2 extends CameraBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.relativeLayoutToolbar, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.camera, 6);
        sViewsWithIds.put(R.id.changeCamera, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }

    public long mDirtyFlags = -1L;

    public CameraBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array from the inflated tree, placing each id in
        // sViewsWithIds at its slot, so the casts below depend on those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CameraBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CameraView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (Toolbar) bindings[2]
            );
        // The container's binding tag is cleared once mapping has read it.
        this.container.setTag(null);
        // The binding is stored on the root under R.id.dataBinding so the library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so any pending invalidation is just this value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flags and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
