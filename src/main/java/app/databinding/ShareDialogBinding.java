/*
 * Locates the views of a share dialog layout and hands them to ImageCardBinding, with no bound
 * variables or expressions. The constructor builds an 11-slot array through mapBindings using the
 * id table, casts each slot into the parent's fields and schedules a bind. executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class ShareDialogBinding extends ImageCardBinding  {

    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.editImage, 1);
        sViewsWithIds.put(ir.norrenix.diet.R.id.close, 2);
        // This id comes from ir.dorravo.R, not the app's R. The layout's view must carry that id
        // for slot 3 to be filled.
        sViewsWithIds.put(ir.dorravo.R.id.title, 3);
        sViewsWithIds.put(ir.norrenix.diet.R.id.spacer, 4);
        sViewsWithIds.put(ir.norrenix.diet.R.id.relativeLayout, 5);
        sViewsWithIds.put(ir.norrenix.diet.R.id.hint, 6);
        sViewsWithIds.put(ir.norrenix.diet.R.id.copy, 7);
        sViewsWithIds.put(ir.norrenix.diet.R.id.textView, 8);
        sViewsWithIds.put(ir.norrenix.diet.R.id.share, 9);
        sViewsWithIds.put(ir.norrenix.diet.R.id.cook, 10);
    }

    
    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slot 0 with the RelativeLayout root and slots 1 to 10 from the id
        // table; an id not found in the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows ImageCardBinding's constructor rather than slot order; for
        // example, slot 2 is passed first and slot 1 fourth.
        super(bindingComponent, root, 0
          ,(ImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[5], (CardView) bindings[9], (View) bindings[4], (TextView) bindings[8], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void executeBindings() {
        // There is nothing to apply, but the flags must still be cleared so that
        // hasPendingBindings reports false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag 0x1: initial bind
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
