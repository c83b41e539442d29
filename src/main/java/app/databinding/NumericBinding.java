/*
 * Abstract base for a row binding with title and subtitle text under a RelativeLayout. It exposes
 * bindable count and timestamp values whose setters the implementing subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NumericBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public Integer count;
    @Bindable
    public Long timestamp;

    /**
     * The ImageView argument is not kept; the first TextView becomes titleText and the second
     * becomes subtitleText.
     */
    public NumericBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.container = relativeLayout;
    }

    public abstract void setCount(@Nullable Integer num);

    public abstract void setTimestamp(@Nullable Long l);
}
