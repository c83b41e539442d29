/*
 * Exposes four views of an input layout with close and submit controls, and declares a
 * ShopDiscountViewModel variable whose setter each concrete subclass must implement. The
 * constructor forwards the base arguments to ViewDataBinding and stores closeImage, inputLayout,
 * submitButton and inputEditText. The ImageView named title, the two text views, rlLeaveProgress
 * and spacer are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.shop.viewNew.bottomSheets.discount.ShopDiscountViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class ShopDiscountBinding extends ViewDataBinding {

    // views
    public final ImageView closeImage;
    public final TextInputLayout inputLayout;
    public final CircularProgressButton submitButton;
    public final TextInputEditText inputEditText;
    // variables
    public ShopDiscountViewModel viewModel;

    /**
     * Views are matched by position; the two TextView parameters, or the two ImageView ones, can
     * be swapped without a compile error.
     */
    public ShopDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount

            , ImageView closeImage
            , TextInputLayout inputLayout
            , ImageView title
            , TextInputEditText inputEditText
            , TextView textView5
            , RelativeLayout rlLeaveProgress
            , View spacer
            , CircularProgressButton submitButton
            , TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);


        this.closeImage = closeImage;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.inputEditText = inputEditText;
    }


    public abstract void setViewModel(ShopDiscountViewModel viewModel);

}
