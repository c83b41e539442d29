package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.nameAndLastName.NameFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/**
 * Base binding of fragment_user_info, the name step of registration. NameFragment reads
 * backButton, submitButton, inputLayout and relName; NameFragmentBinding owns the name input
 * itself. appName, bentoLogo, hint and necessaryFieldText are accepted but not kept.
 */
public abstract class NameBindingBase extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final CircularProgressButton submitButton;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout relName;
    public final ConstraintLayout container;

    @Nullable
    public NameFragmentViewModel mNameModel;
    @Nullable
    public UserRegistrationShareViewModel mShareModel;

    public NameBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView appName, AppCompatImageView backButton, AppCompatImageView bentoLogo,
            CircularProgressButton submitButton, TextView hint, TextInputLayout inputLayout,
            TextView necessaryFieldText, ConstraintLayout relName, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.relName = relName;
        this.container = container;
    }

    public abstract void setNameViewModel(@Nullable NameFragmentViewModel nameViewModel);

    @Nullable
    public NameFragmentViewModel getNameViewModel() {
        return mNameModel;
    }

    public abstract void setShareViewModel(@Nullable UserRegistrationShareViewModel shareViewModel);

    @Nullable
    public UserRegistrationShareViewModel getShareViewModel() {
        return mShareModel;
    }
}
