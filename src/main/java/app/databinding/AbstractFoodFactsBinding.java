/*
 * Declares a data-binding base for a row of three text views (label, value and unit) with string
 * fields for their text, whose setters a generated subclass implements to update the views. The
 * constructor hands the binding component, root and observed-field count to ViewDataBinding and
 * keeps the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFoodFactsBinding extends ViewDataBinding {


    @NonNull
    public final TextView labelView;
    public String unitText;
    public String labelText;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final TextView valueView;
    public String valueText;

    public AbstractFoodFactsBinding(Object iBindingComponent, View iRoot, int iLocalFieldCount
            , TextView iLabelMenuItem
            , TextView iAction
            , TextView iIntervalMessage
    ) {
        super(iBindingComponent, iRoot, iLocalFieldCount);
        // Views are kept by argument order: the first TextView becomes the label, the second the
        // value and the third the unit, so a subclass must pass them in that order.
        this.labelView = iLabelMenuItem;
        this.valueView = iAction;
        this.unitView = iIntervalMessage;
    }

    public abstract void setLabelText(String labelText);

    public abstract void setValueText(String valueText);

    public abstract void setUnitText(String unitText);

}
