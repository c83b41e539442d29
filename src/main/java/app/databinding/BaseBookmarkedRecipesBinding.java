/*
 * Declares the view holder for the bookmarked-recipes screen. A subclass passes in the views it
 * found, and this constructor keeps eight of them as public final fields. The subclass's
 * setViewModel supplies the view model that the bindings read.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.recipe.view.bookmark.BookmarkedRecipeViewModel;

/**
 * Abstract binding for the bookmarked recipes layout.
 */
public abstract class BaseBookmarkedRecipesBinding extends ViewDataBinding {
    public final MaterialCardView cardContainer;
    public final NestedScrollView scrollView;
    public final TextView emptyText;
    public final RecyclerView bookmarkList;
    public final CardView headerCard;
    /**
     * This is a nested binding object, not a single view, so its own views are reached through it.
     */
    public final LoadingButtonBinding recipeList;
    public final View loadingView;
    public final ShimmerFrameLayout shimmer;
    /**
     * This field is not final and the constructor never assigns it, so it stays null until
     * something sets it, such as a subclass's setViewModel.
     */
    public BookmarkedRecipeViewModel viewModel;

    public BaseBookmarkedRecipesBinding(Object bindingComponent, View root, int localFieldCount,
            CardView headerCard, LoadingButtonBinding recipeList, TextView titleText,
            TextView emptyText, MaterialCardView cardContainer,
            NestedScrollView scrollView, RecyclerView bookmarkList,
            ShimmerFrameLayout shimmer, View loadingView, View spacer, Toolbar toolbar,
            RelativeLayout rel) {
        // Only headerCard through loadingView are stored. The titleText, spacer, toolbar and rel
        // arguments are received but not kept, so they must be found another way if they are
        // needed.
        super(bindingComponent, root, localFieldCount);
        this.headerCard = headerCard;
        this.recipeList = recipeList;
        this.emptyText = emptyText;
        this.cardContainer = cardContainer;
        this.scrollView = scrollView;
        this.bookmarkList = bookmarkList;
        this.shimmer = shimmer;
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(BookmarkedRecipeViewModel viewModel);
}
