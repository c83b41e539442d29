/*
 * Gives a subclass the views of an edit-activity-log form and a slot for its view model, which
 * setViewModel binds into the title, duration and calories text, the input field and two progress
 * buttons. The constructor takes the same arguments as AddActivityLogBinding's, except that the
 * save button is a CircularProgressButton. It passes the first three arguments to ViewDataBinding
 * and keeps six of the eleven views, dropping the two RelativeLayouts and the divider, foot and
 * footer views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.exercise.view.addLog.editLog.EditActivityLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class EditActivityLogBinding extends ViewDataBinding{
     /**
      * Null until a subclass stores a model here, so readers must allow for null.
      */
     public EditActivityLogViewModel mViewModel;

     public final TextView titleView;
     public final CircularProgressButton saveButton;
     public final EditText inputField;
     public final TextView durationView;
     public final CircularProgressButton submitButton;
     public final TextView caloriesView;

     public EditActivityLogBinding(Object _bindingComponent,
                                  View root,
                                  int _localFieldCount,
                                  TextView titleView,
                                  CircularProgressButton saveButton,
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
    public abstract void setViewModel( EditActivityLogViewModel viewModel);
}
