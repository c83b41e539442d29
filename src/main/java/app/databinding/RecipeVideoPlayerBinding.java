/*
 * Abstract binding for a video player layout that exposes the thumbnail card and image, a play
 * button, the video card and a PlayerView. A view model variable is set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.norrenix.diet.recipe.view.nux.player.RecipeVideoPlayerViewModel;

public abstract class RecipeVideoPlayerBinding extends ViewDataBinding {

    public final CardView thumbnailCard;

    public final PlayerView playerView;

    public final ImageView thumbnailImage;

    public final ImageView playButton;

    public final CardView videoCard;

    public RecipeVideoPlayerViewModel mViewModel;

    /**
     * Field names differ from parameter names: imageView becomes thumbnailImage, imageView2
     * becomes playButton and cardView becomes videoCard. The container is not stored.
     */
    public RecipeVideoPlayerBinding(Object component, View view, int index,
            CardView thumbnailCard, ConstraintLayout container,
            PlayerView playerView, ImageView imageView,
            ImageView imageView2, CardView cardView) {
        super(component, view, index);
        this.thumbnailCard = thumbnailCard;
        this.playerView = playerView;
        this.thumbnailImage = imageView;
        this.playButton = imageView2;
        this.videoCard = cardView;
    }

    public abstract void setViewModel(RecipeVideoPlayerViewModel viewModel);
}
