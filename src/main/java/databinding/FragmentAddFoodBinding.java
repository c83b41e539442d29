package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_add_food, the add-food screen: personal food, personal package, search
 * and quick-add entries. AddFoodFragment looks the views up itself and passes them in. The images,
 * the app bar, the toolbar and the spacer are accepted but not kept.
 */
public final class FragmentAddFoodBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView baseToolbarTitle;

    @NonNull
    public final CardView zenveZoContainer;

    @NonNull
    public final CardView obnoLiaContainer;

    @NonNull
    public final CardView quickAddContainer;

    @NonNull
    public final ConstraintLayout searchContainer;

    public FragmentAddFoodBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
            @NonNull TextView baseToolbarTitle, @NonNull ImageView foodImage,
            @NonNull ImageView packageImage, @NonNull CardView zenveZoContainer,
            @NonNull CardView obnoLiaContainer, @NonNull CardView quickAddContainer,
            @NonNull ImageView quickAddImage, @NonNull ImageView search,
            @NonNull ConstraintLayout searchContainer, @NonNull Toolbar toolbar,
            @NonNull View viewSpacer) {
        this.rootView = rootView;
        this.back = back;
        this.baseToolbarTitle = baseToolbarTitle;
        this.zenveZoContainer = zenveZoContainer;
        this.obnoLiaContainer = obnoLiaContainer;
        this.quickAddContainer = quickAddContainer;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
