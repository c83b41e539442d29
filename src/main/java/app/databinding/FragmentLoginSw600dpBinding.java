package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout-sw600dp/fragment_login variant of the phone number step. The layout has the same views and tags
 * as the sw370dp variant, so it binds the same way.
 */
public class FragmentLoginSw600dpBinding extends LoginFragmentBinding5 {

    public FragmentLoginSw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
