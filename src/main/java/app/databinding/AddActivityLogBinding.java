/*
 * Gives a subclass the views of an add-activity-log form and a slot for its view model. Through
 * setViewModel, model values can reach the title, duration and calories text, the input field and
 * the two buttons. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding. It then keeps six of the eleven views it receives; the two RelativeLayouts and
 * the divider, foot and footer views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/**
 * A binding class with a {@link AddActivityLogViewModel} variable.
 */
public abstract class AddActivityLogBinding extends ViewDataBinding{
    /**
     * Null until a subclass stores a model here, so any code that reads it must allow for null.
     */
    public AddActivityLogViewModel mViewModel;

    public final TextView titleView;
    public final Button saveButton;
    public final EditText inputField;
    public final TextView durationView;
    public final CircularProgressButton submitButton;
    public final TextView caloriesView;
    /**
     * Several parameters share the types TextView or View, so a caller that swaps two of them
     * still compiles but stores the wrong view in a field.
     */
    public AddActivityLogBinding(Object _bindingComponent,
                                 View root,
                                 int _localFieldCount,
                                 TextView titleView,
                                 Button saveButton,
                                 EditText inputField,
                                 RelativeLayout layout,
                                 TextView durationView,
                                 RelativeLayout layoutInput,
                                 View divider,
                                 View foot,
                                 CircularProgressButton submitButton,
                                 TextView caloriesView,
                                 View footer) {
        super(_bindingComponent, root, _localFieldCount);
        this.titleView = titleView;
        this.saveButton = saveButton;
        this.inputField = inputField;
        this.durationView = durationView;
        this.submitButton = submitButton;
        this.caloriesView = caloriesView;

    }
    public abstract void setViewModel( AddActivityLogViewModel viewModel);
}
