/*
 * Abstract binding base for a feedback screen. It keeps the feedback text input and the submit
 * button from the views passed in, holds the FeedbackViewModel field, and leaves setViewModel to a
 * subclass that does the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.main.dashboard.setting.view.reportProblem.view.FeedbackViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {

    public FeedbackViewModel mViewModel;
    public final TextInputEditText feedbackInput;
    public final CircularProgressButton submitButton;

    /**
     * Only feedbackInput and submitButton are reachable as fields; the other view arguments are
     * accepted and not stored.
     */
    public FeedbackFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView backButton, TextInputEditText feedbackInput
            , TextInputLayout inputLayout, LinearLayout inputLy
            , TextView pageName, NestedScrollView scrollView, ConstraintLayout searchRel
            , CircularProgressButton submitButton, TextView text
            ) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackInput = feedbackInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);

}
