/*
 * Abstract data-binding holder for a layout with a FastingTimePicker, a ProgressBar and header and
 * footer TextViews: the constructor keeps those four views as final fields, and subclasses
 * implement setViewModel for the public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel;
import ir.norrenix.diet.utils.view.FastingTimePicker;

public abstract class FastingTimeBinding extends ViewDataBinding {

	// views
	public final TextView footerText;
	public final ProgressBar progressBar;
	public final FastingTimePicker fastingTimePicker;
	public final TextView headerText;
	// variables
	public ChangeHourlyFastingTimeViewModel viewModel;

	public FastingTimeBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, FastingTimePicker fastingTimePicker, RelativeLayout pickerLayout, ProgressBar progressBar, View bottomSpace, TextView headerText, TextView footerText) {
		// ViewDataBinding receives the component, the root and the observable-field count before
		// any view is stored.
		super(bindingComponent, root, localFieldCount);
		this.fastingTimePicker =  fastingTimePicker;
		this.progressBar =  progressBar;
		this.headerText =  headerText;
		this.footerText =  footerText;
	}
	public abstract void setViewModel(ChangeHourlyFastingTimeViewModel ViewModel);

}
