/*
 * Abstract data-binding holder shared by two layout shapes. One constructor takes an image, a card
 * and plain TextViews; the other takes Material text inputs, icons, a container and a
 * CircularProgressButton. Both store their views in the same Object-typed fields, so code that
 * reads a field must cast it to the type its constructor passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class FormBaseBinding extends ViewDataBinding {

	// views
	public Object container;
	public Object trailingIcon;
	public Object leadingIcon;
	public final Object secondaryField;
	public final Object inputField;
	public final TextView titleText;
	public Object submitButton;
	public final Object secondaryLayout;
	public final Object inputLayout;

	public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout helperLayout, LinearLayout footerLayout, TextView titleText, ImageView inputField, MaterialCardView secondaryField, TextView inputLayout, TextView secondaryLayout) {
		// In this shape inputField is an ImageView, secondaryField is a MaterialCardView, and both
		// layout fields are TextViews.
		super(bindingComponent, root, localFieldCount);
		this.titleText =  titleText;
		this.inputField =  inputField;
		this.secondaryField =  secondaryField;
		this.inputLayout =  inputLayout;
		this.secondaryLayout =  secondaryLayout;
	}
	public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextInputEditText inputField, TextInputLayout inputLayout, LinearLayout helperLayout, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, TextInputEditText secondaryField, TextInputLayout secondaryLayout, LinearLayout footerLayout, ConstraintLayout container, CircularProgressButton submitButton) {
		super(bindingComponent, root, localFieldCount);
		this.titleText =  titleText;
		this.inputField =  inputField;
		this.inputLayout =  inputLayout;
		this.leadingIcon =  leadingIcon;
		this.trailingIcon =  trailingIcon;
		this.secondaryField =  secondaryField;
		this.secondaryLayout =  secondaryLayout;
		this.container =  container;
		this.submitButton =  submitButton;
	}
}
