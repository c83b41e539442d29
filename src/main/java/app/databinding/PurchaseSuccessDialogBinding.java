/*
 * Fills the label of a purchase-success dialog from the string resource shop_success_purchase,
 * formatted with the Integer variable progressState. setProgressState stores the value, marks bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags and, when 0x1 or the
 * full-rebind bit 0x2 is set, formats the string and sets it on labelView. The other dialog views
 * are found by id and are only passed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class PurchaseSuccessDialogBinding extends ProgressButtonBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Dirty bits are 0x1 for progressState and 0x2 for a full rebind; -1 at start keeps a pass
     * pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.close, 2);
        // This id comes from ir.dorravo.R rather than the app's R, so the layout's title view must
        // carry that same id to land in slot 3.
        viewIndexes.put(ir.dorravo.R.id.title, 3);
        viewIndexes.put(R.id.spacer, 4);
        viewIndexes.put(R.id.relativeLayout, 5);
        viewIndexes.put(R.id.lottie, 6);
        viewIndexes.put(R.id.submit, 7);
    }

    public PurchaseSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: the id table fills slots 2 to 7, and slots 0 and 1, the root and
        // the label, come from binding tags that the constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private PurchaseSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (LottieAnimationView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (View) bindings[4]
                , (CircularProgressButton) bindings[7]
                , (TextView) bindings[3]
                );
        this.labelView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer progressState = this.progressState;
        String successText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The string is formatted with the resources of labelView's context, and progressState
            // is passed as the only format argument.
            successText = this.labelView.getResources().getString(R.string.shop_success_purchase, progressState);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, successText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so a full rebind formats the string even if progressState
            // was never set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setProgressState(Integer progressState) {
        this.progressState = progressState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 3 returns false and leaves the dialog unchanged.
        if (3 == variableId) {
            setProgressState((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
