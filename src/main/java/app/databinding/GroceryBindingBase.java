package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery;

/**
 * Base binding of grocery_search_item: a radio row showing one FoodGrocery and a title.
 */
public abstract class GroceryBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatRadioButton radioButton;
    public final ConstraintLayout rootLayout;

    @Nullable
    public FoodGrocery mFoodGrocery;
    @Nullable
    public String mTitle;

    public GroceryBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText, AppCompatRadioButton radioButton,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radioButton = radioButton;
        this.rootLayout = rootLayout;
    }

    public abstract void setGrocery(@Nullable FoodGrocery grocery);

    public abstract void setTitle(@Nullable String title);
}
