/*
 * Abstract binding base for a simple card: the constructor forwards the binding setup to
 * ViewDataBinding and keeps only rootLayout, exposed as the field root, while subclasses implement
 * setVisible for the visible variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleCardBinding extends ViewDataBinding {
    // views
    @Nullable
    public final ConstraintLayout root;
    // variables
    public Boolean visible;

    public SimpleCardBinding(@Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount, TextView hint, ImageView icon, LinearLayout input, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

    public abstract void setVisible(@Nullable Boolean Visible);

}
