/*
 * Abstract binding for a height-registration screen that keeps the back icon, the submit button
 * and the height picker out of six constructor views. It declares two view-model setters, one for
 * a RegistrationViewModel and one for the shared UserRegistrationShareViewModel; only the shared
 * one has a field here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.height.RegistrationViewModel;
import ir.norrenix.diet.utils.HeightPicker;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class HeightRegistrationBinding2 extends ViewDataBinding {

	public final AppCompatImageView backIcon;
	public final CircularProgressButton submitButton;
	public final HeightPicker heightPicker;

	/**
	 * Typed as the shared view model. No field here holds a RegistrationViewModel.
	 */
	public UserRegistrationShareViewModel viewModel;

	public abstract void setRegistrationViewModel(RegistrationViewModel registrationViewModel);
	public abstract void setViewModel(UserRegistrationShareViewModel viewModel);

	public HeightRegistrationBinding2(Object bindingComponent, View root, int localFieldCount
		, TextView descriptionTextView
		, AppCompatImageView backIcon
		, AppCompatImageView submit
		, CircularProgressButton submitButton
		, HeightPicker heightPicker
		, TextView heightTextView
		) {
		// descriptionTextView, submit and heightTextView are passed in but not stored, so no field
		// reaches them.
		super(bindingComponent, root, localFieldCount);
		this.backIcon = backIcon;
		this.submitButton = submitButton;
		this.heightPicker = heightPicker;
	}
}
