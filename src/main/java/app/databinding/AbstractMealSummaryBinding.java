/*
 * Declares a data-binding base for a meal summary row with title and subtitle text views inside a
 * RelativeLayout container. The row position and meal id can be read through public getters but
 * are written only through abstract setters that a generated subclass implements. The constructor
 * passes the component, root and observed-field count to ViewDataBinding and keeps the row views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMealSummaryBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout containerView;
    // Not public: Kotlin's `binding.position = ...` then goes through the setters, which redraw the row.
    protected Integer position;
    protected Long mealId;

    public AbstractMealSummaryBinding(Object iBindingComponent, View iRoot, int iLocalFieldCount
            , ImageView iTitle
            , TextView iStartDateGroup
            , RelativeLayout iContainer
            , TextView iAllText
    ) {
        super(iBindingComponent, iRoot, iLocalFieldCount);
        // Kept by argument order: the first TextView is the title, the RelativeLayout the
        // container and the last TextView the subtitle.
        this.titleView = iStartDateGroup;
        this.containerView = iContainer;
        this.subtitleView = iAllText;
    }

    /**
     * Both getters return the stored object unchanged; this constructor never assigns either
     * field, so they read null until something sets them.
     */
    public Integer getPosition() { return position; }
    public Long getMealId() { return mealId; }
    public abstract void setMealId(Long mealId);

    public abstract void setPosition(Integer position);

}
