/*
 * Base binding for a sheet that selects a grocery food: it keeps references to the input fields,
 * buttons, progress view and message text, plus a view model field. The constructor takes every
 * view in the layout but stores only the ones assigned in its body, so only those are reachable
 * through the binding. The setter for the view model is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.home.view.grocery.bottomSheetSelectGroceryFood.SelectGroceryFoodViewModel;

abstract public class SelectGroceryFoodBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputLayout amountLayout;
    public final android.widget.ImageView closeButton;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final android.widget.TextView messageText;
    public final com.google.android.material.textfield.TextInputEditText noteInput;
    public final ir.norrenix.diet.utils.ProgressView progressView;
    public final com.google.android.material.textfield.TextInputEditText unitInput;
    public final com.google.android.material.textfield.TextInputEditText priceInput;
    public final com.google.android.material.textfield.TextInputEditText quantityInput;
    /**
     * Unlike the view fields, this is not final, so it can be replaced after construction through
     * setViewModel.
     */
    public SelectGroceryFoodViewModel viewModel;
    public final ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton submitButton;

    public SelectGroceryFoodBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.textfield.TextInputLayout hintTextAmountLayout
            , android.widget.ImageView closeButton
            , com.google.android.material.textfield.TextInputLayout amountLayout
            , com.google.android.material.textfield.TextInputLayout hintTextInputName
            , android.widget.LinearLayout containerAmount
            , com.google.android.material.textfield.TextInputLayout containerLayout
            , android.widget.ImageView foodImage
            , com.google.android.material.textfield.TextInputEditText nameInput
            , com.google.android.material.textfield.TextInputEditText quantityInput
            , com.google.android.material.textfield.TextInputEditText unitInput
            , com.google.android.material.textfield.TextInputEditText priceInput
            , com.google.android.material.textfield.TextInputEditText noteInput
            , ir.norrenix.diet.utils.ProgressView progressView
            , android.widget.RelativeLayout root1
            , android.view.View spacer
            , ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton submitButton
            , android.widget.TextView messageText
            , com.google.android.material.textfield.TextInputLayout unitInputLayout
    ) {
        // localFieldCount sizes the observer slots that ViewDataBinding keeps for this binding.
        super(bindingComponent, root, localFieldCount);
        this.amountLayout = amountLayout;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.quantityInput = quantityInput;
        this.unitInput = unitInput;
        // The price and note inputs are kept alongside the name, quantity and unit inputs, so all
        // five text entries can be read from the binding.
        this.priceInput= priceInput;
        this.noteInput = noteInput;
        this.progressView = progressView;
        this.submitButton = submitButton;
        this.messageText = messageText;
    }

    /**
     * Subclasses implement this setter, and the field above holds the value they receive.
     */
    public abstract void setViewModel(SelectGroceryFoodViewModel viewModel);

}
