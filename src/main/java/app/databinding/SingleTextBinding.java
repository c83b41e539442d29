/*
 * Abstract binding for a single text view inside a RelativeLayout; the constructor keeps both
 * views, and subclasses implement setLabel, which backs the mLabel field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public String mLabel;
    public final TextView textView;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout absentRelativeLayout, TextView absentTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = absentRelativeLayout;
        this.textView = absentTextView;
    }

    public abstract void setLabel(String label);
}
