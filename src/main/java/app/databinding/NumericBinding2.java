/*
 * Keeps a label text view, a value text view and a container from the constructor, plus count and
 * rating values whose setters a subclass must supply. labelText takes the parameter textView and
 * valueText takes textView2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumericBinding2 extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    public final RelativeLayout container;

    public Long count;

    public Float rating;

    public NumericBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.labelText = textView;
        this.valueText = textView2;
        this.container = relativeLayout;
    }

    public abstract void setRating(Float rating);

    public abstract void setCount(Long count);

}
