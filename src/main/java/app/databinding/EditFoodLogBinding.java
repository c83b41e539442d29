/*
 * Abstract binding for an edit-food-log layout. Its constructor receives twelve views and keeps
 * six as public final fields: the title, the save and delete buttons, the amount input, the meal
 * spinner and the date text. The other six are accepted and dropped. setViewModel is left for a
 * concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.foodLog.view.editFoodLog.EditFoodLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class EditFoodLogBinding extends ViewDataBinding {

	public final TextView titleText;
	public final CircularProgressButton saveButton;
	public final EditText amountInput;
	public final Spinner mealSpinner;
	public final CircularProgressButton deleteButton;
	public final TextView dateText;

	/**
	 * Public and non-final, and this class never writes it, so its value is whatever a subclass
	 * assigns.
	 */
	public EditFoodLogViewModel viewModel;

	public abstract void setViewModel(EditFoodLogViewModel viewModel);

	public EditFoodLogBinding(Object bindingComponent, View root, int localFieldCount
		, TextView titleText
		, LinearLayout buttonsLayout
		, CircularProgressButton saveButton
		, EditText amountInput
		, RelativeLayout miniToolbar
		, RelativeLayout units
		, View line1
		, View lineWithWeight
		, Spinner mealSpinner
		, CircularProgressButton deleteButton
		, TextView dateText
		, View spacer
		) {
		// The super call must come first. localFieldCount tells ViewDataBinding how many
		// observable slots the concrete binding will register.
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.saveButton = saveButton;
		this.amountInput = amountInput;
		this.mealSpinner = mealSpinner;
		this.deleteButton = deleteButton;
		this.dateText = dateText;
	}
}
