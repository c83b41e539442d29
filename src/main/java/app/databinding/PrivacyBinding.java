/*
 * Binding for a toolbar screen with two radio-button containers that declares no variables and
 * observes no data, so binding passes do no view work. The constructor maps twelve view slots,
 * with slot 0 being the root CoordinatorLayout and slots 1 to 11 coming from the id table, and
 * hands eleven of them to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;

public class PrivacyBinding extends RadioFilterBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;

    public PrivacyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIdIndices));
    }

    private PrivacyBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (ImageView) objArr[6], (ConstraintLayout) objArr[10], (ConstraintLayout) objArr[7], (RadioButton) objArr[11], (RadioButton) objArr[8], (ConstraintLayout) objArr[3], (TextView) objArr[4], (TextView) objArr[9], (TextView) objArr[5], (Toolbar) objArr[2]);
        // All bits are set during setup; invalidateAll then leaves only bit 1, so
        // hasPendingBindings reports true until the first executeBindings.
        this.dirtyFlags = -1;
        ((CoordinatorLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No LiveData or observable is registered here, so this returns false and triggers no
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the bits is the whole pass; nothing in this layout is bound to data.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // Slot indices here must agree with the casts on objArr in the private constructor; for
        // example, slot 8 is cast to RadioButton.
        viewIdIndices.put(R.id.appbar, 1);
        viewIdIndices.put(R.id.toolbar2, 2);
        viewIdIndices.put(R.id.relativeLayoutToolbar, 3);
        viewIdIndices.put(R.id.submit, 4);
        viewIdIndices.put(R.id.textView4, 5);
        viewIdIndices.put(R.id.back, 6);
        viewIdIndices.put(R.id.containerPublic, 7);
        viewIdIndices.put(R.id.radioButtonPublic, 8);
        viewIdIndices.put(R.id.textView3, 9);
        viewIdIndices.put(R.id.containerPrivate, 10);
        viewIdIndices.put(R.id.radioButtonPrivate, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
