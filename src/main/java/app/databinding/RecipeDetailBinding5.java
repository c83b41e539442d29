/*
 * Declares the abstract data-binding base for the recipe detail screen. Final fields hold the
 * views a fragment works with: the app bar, cards, chip group, tabs, pager, recycler list,
 * shimmer, and the header and toolbar views. The viewModel field holds a
 * RecipeDetailFragmentViewModel that a subclass sets through setViewModel. The constructor
 * receives every view of the layout but stores only some of them, and several fields take an
 * argument with a different name, so a field's name is not a guide to which layout view it holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailFragmentViewModel;

/**
 * Subclasses fill the constructor's view arguments and implement setViewModel.
 */
public abstract class RecipeDetailBinding5 extends ViewDataBinding {

    // FIELDS
    public static final int STATIC_FLAG;

    static {
        // Fixed at 0 in the static initializer; since it is final it cannot change at run time.
        STATIC_FLAG = 0;
    }

    public final AppBarLayout appBarLayout;
    public final CardView cardView;
    public final ChipGroup chipGroup;
    public final ConstraintLayout constraintContainer;
    public final LinearLayout linearContainer;
    public final TextView priceText;
    public final RelativeLayout relativeContainer;
    public final View divider;
    public final TextView caloriesText;
    public final MaterialCardView materialCard1;
    public final MaterialCardView materialCard2;
    public final MaterialCardView materialCard3;
    public final CardView cardView3;
    public final CardView cardView4;
    public final NestedScrollView scrollView;
    public final CardView cardView5;
    public final CardView cardView6;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final CardView cardView7;
    public final CardView cardView8;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public final TextView titleText;
    /**
     * A nested binding for an included loading-button layout rather than a plain view.
     */
    public final LoadingButtonBinding loadingButton;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView subtitleText;
    public final TextView titleView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView footerText;
    // Collapsing header: the image and its overlay fade out, and the two toolbar cards with their
    // contents swap as the app bar collapses (ToolbarOffsetListener).
    public final ImageView headerImage;
    public final View headerOverlay;
    public final CardView expandedToolbarCard;
    public final CardView collapsedToolbarCard;
    public final View collapsedContent;
    public final View expandedContent;



    /**
     * Set through the subclass's setViewModel and null until then.
     */
    public RecipeDetailFragmentViewModel viewModel;


    /**
     * Arguments are matched by position only. Many neighbours share a type (CardView,
     * LinearLayout, AppCompatImageView), so a view passed one place off is accepted without error
     * and ends up in the wrong field.
     */
    public RecipeDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout,
            CardView cardView,
            CardView cardView8,
            ChipGroup chipGroup,
            ConstraintLayout constraintFooter,
            ImageView containerImage,
            TextView titleText,
            ConstraintLayout constraintHeader,
            LinearLayout linearBack,
            ImageView linearIcon,
            LoadingButtonBinding loadingButton,
            AppCompatImageView backIcon,
            CardView cardView7,
            AppCompatImageView shareIcon,
            TextView kcalText,
            ConstraintLayout constraintContainer,
            LinearLayout linearContainer,
            LinearLayout linearLayout5,
            AppCompatTextView subtitleText,
            TextView priceText,
            RelativeLayout relativeContainer,
            LinearLayout linearLayout3,
            View divider,
            TextView caloriesText,
            AppCompatImageView imageView,
            LinearLayout linearRoot,
            MaterialCardView materialCard1,
            MaterialCardView materialCard2,
            MaterialCardView materialCard3,
            CardView cardView3,
            CardView cardView4,
            NestedScrollView scrollView,
            CollapsingToolbarLayout collapsingToolbar,
            CardView cardView5,
            CardView cardView6,
            TextView titleView,
            AppCompatImageView imageView2,
            LinearLayout linearLayout33,
            AppCompatImageView imageView3,
            RecyclerView recyclerView,
            ImageView imageView4,
            CardView cardView9,
            ShimmerFrameLayout shimmerLayout,
            CardView excludeRecipeDetailRecipeNutrition,
            TabLayout tabLayout,
            TextView textView3,
            AppCompatImageView imageView7,
            LinearLayout linearLayout7,
            Toolbar toolbar,
            RelativeLayout relativeLayout,
            LinearLayout linearLayout22,
            TextView titleText3,
            ViewPager2 pager,
            ImageView headerImage,
            View headerOverlay,
            CardView expandedToolbarCard,
            CardView collapsedToolbarCard,
            View collapsedContent,
            View expandedContent)
    {
        // The local field count goes to ViewDataBinding, which sizes its slots for observed data.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // The cardView field takes the cardView8 argument; the cardView argument itself is not
        // stored.
        this.cardView = cardView8;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.loadingButton = loadingButton;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.constraintContainer = constraintContainer;
        this.linearContainer = linearContainer;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.relativeContainer = relativeContainer;
        this.divider = divider;
        this.caloriesText = caloriesText;
        this.materialCard1 = materialCard1;
        this.materialCard2 = materialCard2;
        this.materialCard3 = materialCard3;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.scrollView = scrollView;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.titleView = titleView;
        // The imageView field takes the imageView3 argument; the imageView argument is not stored.
        this.imageView = imageView3;
        this.recyclerView = recyclerView;
        // The cardView7 field takes the cardView9 argument; the cardView7 argument is not stored.
        this.cardView7 = cardView9;
        this.shimmerLayout = shimmerLayout;
        // The cardView8 field takes the excludeRecipeDetailRecipeNutrition argument, not the
        // cardView8 one.
        this.cardView8 = excludeRecipeDetailRecipeNutrition;
        this.tabLayout = tabLayout;
        // footerText holds the textView3 argument.
        this.footerText = textView3;
        this.pager = pager;
        // These six header and toolbar views are stored under the same names they arrive with.
        this.headerImage = headerImage;
        this.headerOverlay = headerOverlay;
        this.expandedToolbarCard = expandedToolbarCard;
        this.collapsedToolbarCard = collapsedToolbarCard;
        this.collapsedContent = collapsedContent;
        this.expandedContent = expandedContent;
    }



    public abstract void setViewModel(RecipeDetailFragmentViewModel viewModel);




}
