package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_add_activity_log, the add-activity screen with its search and quick-add
 * entries. AddActivityLogFragment looks the views up itself and passes them in. The toolbar views
 * and the quick-add image are accepted but not kept.
 */
public final class FragmentAddActivityLogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView quickAddContainer;

    @NonNull
    public final ImageView search;

    public FragmentAddActivityLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
            @NonNull TextView baseToolbarTitle, @NonNull CardView quickAddContainer,
            @NonNull ImageView quickAddImage, @NonNull ImageView search,
            @NonNull ConstraintLayout searchContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.quickAddContainer = quickAddContainer;
        this.search = search;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
