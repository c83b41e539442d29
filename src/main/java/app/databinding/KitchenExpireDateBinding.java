/*
 * Holds typed references to a layout's image, its Persian date picker and its confirm button, plus
 * a nullable view model field. The constructor passes the root to ViewDataBinding and stores these
 * three views; a subclass must implement setViewModel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class KitchenExpireDateBinding extends ViewDataBinding {

	@NonNull
	public final ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton confirmButton;
	@NonNull
	public final android.widget.ImageView imageView;
	@NonNull
	public final ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker persianDatePicker;

	/**
	 * Views are matched by position; imageView and close are both ImageViews and modalTitle and
	 * subTitle both TextViews, so a swapped call still compiles but wires the wrong views.
	 */
	public KitchenExpireDateBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
		, android.widget.ImageView imageView, android.widget.ImageView close, android.widget.TextView modalTitle, ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker persianDatePicker, android.widget.RelativeLayout relativeLayout, android.view.View spacer
		, ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton confirmButton, android.widget.TextView subTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmButton = (ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton) confirmButton;
		this.imageView = (android.widget.ImageView) imageView;
		this.persianDatePicker = (ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker) persianDatePicker;
	}
	public abstract void setViewModel(@Nullable ir.norrenix.diet.home.view.kitchenShopping.kitchen.bottomSheetExpireDate.KitchenExpireDateViewModel viewModel);

	@Nullable
	public ir.norrenix.diet.home.view.kitchenShopping.kitchen.bottomSheetExpireDate.KitchenExpireDateViewModel viewModel;
}
