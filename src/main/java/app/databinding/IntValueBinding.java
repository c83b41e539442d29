/*
 * Abstract binding for a row with a relative layout and a title text that holds two nullable
 * Integer values; the getters return the stored values, possibly null, and each concrete subclass
 * supplies the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IntValueBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    // Not public: Kotlin's `binding.firstValue = ...` then goes through the setters, which redraw the row.
    protected Integer firstValue;

    protected Integer secondValue;

    /**
     * i is the local field count passed to ViewDataBinding; the two views are kept as final
     * fields.
     */
    public IntValueBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
    }

    public Integer getFirstValue() { return firstValue; }
    public Integer getSecondValue() { return secondValue; }
    public abstract void setFirstValue(Integer num);

    public abstract void setSecondValue(Integer num);
}
