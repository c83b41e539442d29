/*
 * Declares a data-binding base for a list row made of a title text view, a subtitle text view and
 * a RelativeLayout container, plus the row's position and food name, whose setters a generated
 * subclass implements. The constructor passes the component, root and observed-field count to
 * ViewDataBinding and keeps the row views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFoodItemBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout containerView;
    public Integer position;
    public String foodName;

    public AbstractFoodItemBinding(Object iBindingComponent, View iRoot, int iLocalFieldCount
            , ImageView iTitleAdapter1
            , TextView iStartDateGroup
            , RelativeLayout iContainer
            , TextView iContent
    ) {
        super(iBindingComponent, iRoot, iLocalFieldCount);
        // Kept by argument order: the first TextView is the title, the RelativeLayout the
        // container and the last TextView the subtitle.
        this.titleView = iStartDateGroup;
        this.containerView = iContainer;
        this.subtitleView = iContent;
    }

    public abstract void setFoodName(String foodName);

    public abstract void setPosition(Integer position);

}
