/*
 * Binds a crop screen with an app bar, discard and submit text views and a CropImageView. Views
 * are located once by mapBindings and handed to CropImageBinding. Nothing is data-bound, so each
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import ir.norrenix.diet.R;

public class CropImageBinding2 extends CropImageBinding {

    // Maps layout view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Indices 1 to 4 hold the id-mapped views. Index 0 is the ConstraintLayout with no id
        // entry, which is why mapBindings is asked for an array of 5.
        viewIdIndex.put(R.id.appBarLayout, 1);
        viewIdIndex.put(R.id.discard, 2);
        viewIdIndex.put(R.id.submit, 3);
        viewIdIndex.put(R.id.cropImageView, 4);
    }

    public CropImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }

    private CropImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order: cropImageView at
        // index 4 comes before the discard and submit views at 2 and 3.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CropImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings pass clears it.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object changedSuspect, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
