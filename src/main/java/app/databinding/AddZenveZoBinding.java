package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of add_personal_food_view, the "add personal food" bar included at the top of
 * fragment_personal_food. showDay decides whether the bar is shown.
 */
public abstract class AddZenveZoBinding extends ViewDataBinding {

    public final TextView calendarShowedDay;
    public final ImageView imageView;
    public final LinearLayout linerCalendarShowedDay;
    public final ConstraintLayout rootLayout;

    @Nullable
    public Boolean showDay;

    public AddZenveZoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView calendarShowedDay, ImageView imageView, LinearLayout linerCalendarShowedDay,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.calendarShowedDay = calendarShowedDay;
        this.imageView = imageView;
        this.linerCalendarShowedDay = linerCalendarShowedDay;
        this.rootLayout = rootLayout;
    }

    public abstract void setShowDay(@Nullable Boolean showDay);
}
