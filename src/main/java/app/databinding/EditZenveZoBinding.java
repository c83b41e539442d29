/*
 * Abstract binding for an edit form with a title, a text input, a type spinner, save and cancel
 * progress buttons and an error text. The constructor keeps six of the passed views in final
 * fields, and subclasses implement setViewModel for the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.obnoLia.view.create.bottomSheetEdit.EditObnoLiaFoodViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class EditZenveZoBinding extends ViewDataBinding {

    public final TextView titleText;
    public final CircularProgressButton saveButton;
    public final EditText inputEdit;
    /**
     * Not final and not set by the constructor; null until assigned.
     */
    public EditObnoLiaFoodViewModel mViewModel;
    public final Spinner typeSpinner;
    public final CircularProgressButton cancelButton;
    public final TextView errorText;

    /**
     * Arguments are matched by position, so the first CircularProgressButton becomes saveButton
     * and the second becomes cancelButton; reordering the parameters silently swaps them.
     */
    public EditZenveZoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView absentTextView, LinearLayout absentLinearLayout, CircularProgressButton absentCircularProgressButton, EditText absentEditText, RelativeLayout absentRelativeLayout, RelativeLayout absentRelativeLayout2, View absentView, View absentView2, Spinner absentSpinner, CircularProgressButton absentCircularProgressButton2, TextView absentTextView2, View absentView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = absentTextView;
        this.saveButton = absentCircularProgressButton;
        this.inputEdit = absentEditText;
        this.typeSpinner = absentSpinner;
        this.cancelButton = absentCircularProgressButton2;
        this.errorText = absentTextView2;
    }

    public abstract void setViewModel(ir.norrenix.diet.foodAndLog.obnoLia.view.create.bottomSheetEdit.EditObnoLiaFoodViewModel viewModel);
}
