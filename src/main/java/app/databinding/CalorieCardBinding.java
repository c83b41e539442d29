/*
 * Declares the abstract binding for a card layout that holds a card, an icon and a label, plus two
 * nullable variables, favorite and count, which a concrete subclass stores and pushes into those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CalorieCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * mFavorite and mCount hold the values handed to the setters so a subclass's binding pass can
     * read them. Either may be null.
     */
    public Boolean mFavorite;

    public Integer mCount;

    public CalorieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, ImageView image, TextView label, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = image;
        this.label = label;
        this.card = card;
    }

    /**
     * Both setters take nullable boxed values, so implementations must handle a null argument.
     */
    public abstract void setFavorite(@Nullable Boolean favorite);

    public abstract void setCount(@Nullable Integer count);
}
