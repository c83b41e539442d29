/*
 * Abstract data-binding base for a layout with a progress save button, an image view and an
 * AlteRexMemberViewModel. Subclasses implement setViewModel and the binding logic. The constructor
 * forwards the component, root view and count of observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class AlteRexMemberBinding extends ViewDataBinding {
	public final CircularProgressButton saveButton;

	public final ImageView imageView;

	public AlteRexMemberViewModel viewModel;

	/**
	 * Of the views passed in, only saveButton and imageView are stored as fields. The rest are
	 * taken for the parameter order alone.
	 */
	public AlteRexMemberBinding(Object bindingComponent, View root, int numBindings, ImageView imageView, RelativeLayout containerButtons, ImageView imgClose, ImageView inviteImageView, MaterialCardView invateLayout, RelativeLayout relativeLayout, View spacer, CircularProgressButton saveButton, TextView textPictureQuestion) {
		super((bindingComponent), (root), numBindings);
		this.saveButton = saveButton;
		this.imageView = imageView;
	}

	public static final int DEFAULT_INDEX = 0;

	public abstract void setViewModel(AlteRexMemberViewModel ViewModel);
}
