/*
 * Abstract binding base for an edit sheet bound to a QuickAddActivityLogEditViewModel. It keeps
 * the cancel and save progress buttons, the value EditText and the unit label as public final
 * fields. The constructor forwards the component, root view and local field count to
 * ViewDataBinding. Implementing setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class QuickAddActivityLogEditBindingBase extends ViewDataBinding {
    /**
     * Null until a view model is assigned.
     */
    public QuickAddActivityLogEditViewModel mViewModel;
    public final CircularProgressButton cancelButton;
    public final EditText valueInput;
    public final TextView unitLabel;
    public final CircularProgressButton saveButton;

    /**
     * A subclass must pass its mapped views in this parameter order.
     */
    public QuickAddActivityLogEditBindingBase(Object bindingComponent, View rootView, int localFieldCount,
            CircularProgressButton cancelButton,
            EditText valueInput,
            RelativeLayout buttonContainer,
            RelativeLayout editContainer,
            RelativeLayout headerContainer,
            TextView unitLabel,
            View editBottomSheetDivider,
            View editTopSheetDivider,
            CircularProgressButton saveButton,
            View footerDivider) {
        super(bindingComponent, rootView, localFieldCount);
        this.cancelButton = cancelButton;
        this.valueInput = valueInput;
        this.unitLabel = unitLabel;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(QuickAddActivityLogEditViewModel viewModel);
}
