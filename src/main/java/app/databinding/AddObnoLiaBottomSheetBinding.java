/*
 * Declares the abstract binding for the add-ObnoLia bottom sheet: it holds the submit button, the
 * title text and the circular progress save button, plus a public AddObnoLiaViewModel slot that
 * concrete subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet.AddObnoLiaViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class AddObnoLiaBottomSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public AddObnoLiaViewModel mViewModel;

    public final Button submitButton;
    public final TextView titleText;
    public final CircularProgressButton saveButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The header, the description text and both spacer views are accepted but not stored; only
     * submitButton, titleText and saveButton are kept as fields.
     */
    public AddObnoLiaBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, RelativeLayout header, TextView titleText, TextView descriptionText, View spacerToolbar, CircularProgressButton saveButton, View spacerSave) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(AddObnoLiaViewModel viewModel);

}
