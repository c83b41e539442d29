/*
 * Declares the abstract binding for a cooking-step screen. It holds a card with an ExoPlayer
 * PlayerView, an image and a title, plus a scroll view containing a second card with a
 * description. The view model arrives through setViewModel, which a concrete subclass implements
 * to bind its data into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingStepsViewModel;

public abstract class RecipeCookingStepsBinding2 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CardView secondCardView;

    @NonNull
    public final TextView descriptionView;

    /**
     * The subclass's binding pass reads this field. It may be null, since the setter accepts null.
     */
    public RecipeCookingStepsViewModel mViewModel;

    /**
     * Each view argument is kept in the field with the matching name. The view-model field is not
     * set here.
     */
    public RecipeCookingStepsBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, PlayerView playerView, ImageView imageView, TextView titleView, NestedScrollView scrollView, CardView secondCardView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.playerView = playerView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.secondCardView = secondCardView;
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(@Nullable RecipeCookingStepsViewModel viewModel);
}
