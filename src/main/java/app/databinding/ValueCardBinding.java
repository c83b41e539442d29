/*
 * Holds typed references to a card layout's title and unit texts and its card view, plus four
 * bound variables: a label string and value, protein and fat integers. Each variable has an
 * abstract setter that the concrete subclass implements, and the fields stay null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ValueCardBinding extends ViewDataBinding {

    public String mLabel;
    public Integer mValue;
    public Integer mProtein;
    public Integer mFat;
    public final TextView titleView;
    public final androidx.cardview.widget.CardView cardView;
    public final TextView unitView;

    /**
     * Arguments follow layout order; views are matched to fields by name.
     */
    public ValueCardBinding(Object bindingComponent, View root, int localFieldId
            , com.google.android.material.card.MaterialCardView dayView
            , android.widget.TextView titleView
            , com.google.android.material.card.MaterialCardView valueView
            , androidx.cardview.widget.CardView cardView
            , android.widget.TextView unitView
    ) {
        super(bindingComponent, root, localFieldId);
        this.titleView = titleView;
        this.cardView = cardView;
        this.unitView = unitView;
    }

    /**
     * Setters take boxed Integer, so a null value is accepted at the call.
     */
    public abstract void setValue(Integer value);

    public abstract void setProtein(Integer value);

    public abstract void setLabel(String value);

    public abstract void setFat(Integer value);

}
