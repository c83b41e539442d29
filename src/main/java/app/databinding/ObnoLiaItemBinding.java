/*
 * Abstract base for list-item bindings that can be built from two different sets of views, with
 * one constructor per set. The fields common to both sets are final. chipIcon and customText are
 * typed Object because the first constructor fills them with an ImageView and a plain View, and
 * the second with a TextView and a CustomTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.utils.CustomTextView;

public abstract class ObnoLiaItemBinding extends ViewDataBinding {

	/**
	 * Holds an ImageView or a TextView depending on the constructor used, so callers must check
	 * its type before casting.
	 */
	public final Object chipIcon;
	public final Object customText;
	public final TextView titleText;
	/**
	 * Non-final and set only by the first constructor; after the second constructor it stays null.
	 */
	public Object closeButton;
	public final ConstraintLayout container;
	public final TextView subtitleText;
	public final TextView actionText;

	public ObnoLiaItemBinding(Object bindingComponent, View root, int localFieldCount
		, ImageView chipIcon
		, View customText
		, RelativeLayout relativeLayout
		, AppCompatImageView imageView
		, ConstraintLayout container2
		, TextView titleText
		, AppCompatImageView closeButton
		, ConstraintLayout container
		, TextView subtitleText
		, TextView actionText
		) {
		// relativeLayout, imageView and container2 are accepted here but not stored.
		super(bindingComponent, root, localFieldCount);
		this.chipIcon = chipIcon;
		this.customText = customText;
		this.titleText = titleText;
		this.closeButton = closeButton;
		this.container = container;
		this.subtitleText = subtitleText;
		this.actionText = actionText;
	}
	public ObnoLiaItemBinding(Object bindingComponent, View root, int localFieldCount
		, ConstraintLayout container2
		, TextView titleText
		, ConstraintLayout container
		, AppCompatImageView imageView
		, TextView subtitleText
		, TextView actionText
		, CustomTextView customText
		, AppCompatButton button
		, TextView chipIcon
		) {
		// container2, imageView and button are accepted but not stored; closeButton is not
		// assigned at all.
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.container = container;
		this.subtitleText = subtitleText;
		this.actionText = actionText;
		this.customText = customText;
		this.chipIcon = chipIcon;
	}
}
