package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the root layout, the title view and two Integer values that subclasses set through the
 * abstract setters.
 */
public abstract class IntValueBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public Integer firstValue;

    public Integer secondValue;

    public IntValueBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
    }

    public abstract void setFirstValue(Integer num);

    public abstract void setSecondValue(Integer num);
}
