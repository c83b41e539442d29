/*
 * Abstract base for a registration step binding that exposes a back image, a
 * CircularProgressButton submit button, a WeightPicker and the bindable registration view model.
 * The implementing subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.utils.WeightPicker;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class UserRegistrationShareBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final CircularProgressButton submitButton;
    @NonNull
    public final WeightPicker weightPicker;
    @Bindable
    public UserRegistrationShareViewModel viewModel;

    /**
     * Of the two AppCompatImageView arguments only the first is kept, as backImage; both TextViews
     * and the second image are dropped.
     */
    public UserRegistrationShareBinding2(Object obj, View view, int i, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, CircularProgressButton circularProgressButton, TextView textView2, WeightPicker weightPicker) {
        super(obj, view, i);
        this.backImage = appCompatImageView;
        this.submitButton = circularProgressButton;
        this.weightPicker = weightPicker;
    }

    public abstract void setViewModel(@Nullable UserRegistrationShareViewModel userRegistrationShareViewModel);
}
