/*
 * Abstract ViewDataBinding base for a form layout. Its constructor accepts the binding component,
 * root view, local field count, and the form's input, button and container views. It passes only
 * the first three on to ViewDataBinding, which sets up the observer slots and root handling.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    public  FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout additionalTitleContainer, android.widget.ImageView clearForm, com.google.android.material.textfield.TextInputLayout confirmPassword, android.widget.LinearLayout confirmPasswordCapslockWarning, com.google.android.material.textfield.TextInputLayout confirmPasswordContainer, android.widget.ImageView confirmPasswordHint, com.google.android.material.textfield.TextInputEditText email, com.google.android.material.textfield.TextInputEditText firstName, com.google.android.material.textfield.TextInputEditText lastName, com.google.android.material.textfield.TextInputEditText password, androidx.core.widget.NestedScrollView registerForm, android.widget.RelativeLayout root, View spacer, ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton submit, android.widget.TextView submitError, com.google.android.material.textfield.TextInputLayout userNameContainer) {
        // _localFieldCount sizes the slots that subclasses can observe through onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
