/*
 * Abstract binding for a form with two EditText inputs, an add button and a
 * CircularProgressButton, exposing those four as fields and leaving setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class QuickAddFoodLogBinding extends ViewDataBinding {
    public final Button addButton;
    public final EditText foodNameInput;
    public final EditText quantityInput;
    public final CircularProgressButton submitButton;
    public QuickAddFoodLogViewModel viewModel;

    public abstract void setViewModel(QuickAddFoodLogViewModel quickAddFoodLogViewModel);

    /**
     * Only the button, the two edit texts and the progress button are stored; the three relative
     * layouts, the text view and the four plain views are accepted and dropped.
     */
    public QuickAddFoodLogBinding(Object obj, View view, int i, Button button, EditText editText, EditText editText2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, View view2, View view3, View view4, CircularProgressButton circularProgressButton, View view5) {
        super(obj, view, i);
        this.addButton = button;
        this.foodNameInput = editText;
        this.quantityInput = editText2;
        this.submitButton = circularProgressButton;
    }
}
