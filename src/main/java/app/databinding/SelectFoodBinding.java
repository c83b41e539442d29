/*
 * Abstract binding for a food-selection layout that keeps six of its twelve constructor views as
 * public final fields: the title, the add button, the search input, the progress view, the confirm
 * button and the empty text. mealSpinner, the two layouts, spacer, lineWithWeight and divider are
 * accepted and dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.food.view.selectFood.SelectFoodViewModel;
import ir.norrenix.diet.utils.ProgressView;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class SelectFoodBinding extends ViewDataBinding {

	public final TextView titleText;
	public final Button addButton;
	public final EditText searchInput;
	public final ProgressView progressView;
	public final CircularProgressButton confirmButton;
	public final TextView emptyText;

	/**
	 * Public and non-final, and this class never writes it; setViewModel is left to a subclass.
	 */
	public SelectFoodViewModel viewModel;

	public abstract void setViewModel(SelectFoodViewModel viewModel);

	public SelectFoodBinding(Object bindingComponent, View root, int localFieldCount
		, TextView titleText
		, Button addButton
		, EditText searchInput
		, RelativeLayout contentLayout
		, ProgressView progressView
		, RelativeLayout miniToolbar
		, View spacer
		, View lineWithWeight
		, Spinner mealSpinner
		, CircularProgressButton confirmButton
		, TextView emptyText
		, View divider
		) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.addButton = addButton;
		this.searchInput = searchInput;
		this.progressView = progressView;
		this.confirmButton = confirmButton;
		this.emptyText = emptyText;
	}
}
