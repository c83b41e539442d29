/*
 * Abstract binding base for an edit form with five text inputs, an image and two progress buttons.
 * It keeps ten of the views its constructor receives in public fields and leaves setViewModel to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class KitchenShoppingItemEditBinding extends ViewDataBinding {

    public final ImageView editImage;

    public final TextInputLayout firstInputLayout;

    public final TextInputEditText firstInput;

    public final TextInputLayout secondInputLayout;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final TextInputEditText fifthInput;

    public final CircularProgressButton confirmButton;

    public final CircularProgressButton cancelButton;

    public EditKitchenAndShoppingListItemViewModel mViewModel;

    /**
     * Stored fields come from the parameters of the same name. fifthInputLayout,
     * secondInputForShop, thirdInputLayout, editImageForShop, fullPageProgressBar, separateLine,
     * buttonLabelTextView and fourthInputLayout are accepted but not kept. Many parameters share a
     * type, so an argument passed out of this order would compile and land in the wrong field.
     */
    public KitchenShoppingItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout fifthInputLayout, ImageView editImage, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, LinearLayout secondInputForShop, TextInputLayout thirdInputLayout, ImageView editImageForShop, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput, RelativeLayout fullPageProgressBar, CircularProgressButton confirmButton, View separateLine, CircularProgressButton cancelButton, TextView buttonLabelTextView, TextInputLayout fourthInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editImage = editImage;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * A subclass stores the model and schedules the rebind.
     */
    public abstract void setViewModel(EditKitchenAndShoppingListItemViewModel viewModel);
}
