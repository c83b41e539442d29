package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_add_food, the host of the add-food navigation graph. AddFoodActivity
 * inflates the layout itself and wraps its root.
 */
public final class ActivityAddFoodBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public ActivityAddFoodBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
