/*
 * Declares the views of a unit-ratio form and the view model bound to them: a ratio input, save
 * and cancel buttons, and a title. A concrete subclass supplies the binding logic behind
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.createUnitRatio.CreateZenveZoUnitRatioViewModel;

public abstract class CreateZenveZoUnitRatioBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final EditText ratioInput;
    public final Button saveButton;
    public final TextView titleText;
    public CreateZenveZoUnitRatioViewModel viewModel;

    public CreateZenveZoUnitRatioBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton2, EditText ratioInput2, RelativeLayout bottomLayout, RelativeLayout deleteButton, RelativeLayout editButton, TextView numberOfToolTip, View root2, View v2, View v3, Button cancelButton2, View v4, TextView titleText2) {
        // Passes the binding component, root view and observed-field count up to ViewDataBinding
        // before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton2;
        this.ratioInput = ratioInput2;
        this.cancelButton = cancelButton2;
        this.titleText = titleText2;
    }

    /**
     * Abstract, so each concrete subclass decides how a new view model reaches the views.
     */
    public abstract void setViewModel(CreateZenveZoUnitRatioViewModel createZenveZoUnitRatioViewModel);
}
