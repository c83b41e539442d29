/*
 * Abstract binding for a recipe book screen. It holds a header card, two lists, empty, error and
 * shimmer loading views, and three child binding objects. Subclasses supply setViewModel, and
 * views such as headerText or toolbar are passed in but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookViewModel;

public abstract class RecipeBookBinding extends ViewDataBinding {

    /**
     * Public and writable, so assigning it directly bypasses whatever setViewModel does.
     */
    public RecipeBookViewModel viewModel;

    public final CardView headerCard;
    public final ImageView coverImage;
    /**
     * headerBinding, noRecipeLayout and profileButton are binding objects of their own rather than
     * views, so their inner views are reached through them.
     */
    public final RecipeNuxBinding2 headerBinding;
    public final ConstraintContentBinding noRecipeLayout;
    public final LoadingButtonBinding profileButton;
    public final ImageView refreshImage;
    public final RelativeLayout contentLayout;
    public final MaterialCardView booksCard;
    public final NestedScrollView nestedScrollView;
    /**
     * booksList and recipesList are separate RecyclerViews; nothing here attaches adapters or
     * layout managers to them.
     */
    public final RecyclerView booksList;
    public final RecyclerView recipesList;
    public final MaterialCardView noRecipeItem;
    public final MaterialCardView errorCard;
    public final ShimmerFrameLayout loadingShimmer;
    public final ShimmerFrameLayout refreshShimmer;


    /**
     * Takes twenty views after the first three arguments but keeps fifteen; headerText,
     * listLayout, shimmerLayout, toolbar and rootLayout are dropped.
     */
    public RecipeBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView headerCard
        , ImageView coverImage
        , RecipeNuxBinding2 headerBinding
        , ConstraintContentBinding noRecipeLayout
        , LoadingButtonBinding profileButton
        , ImageView refreshImage
        , TextView headerText
        , RelativeLayout contentLayout
        , MaterialCardView booksCard
        , NestedScrollView nestedScrollView
        , LinearLayout listLayout
        , RecyclerView booksList
        , RecyclerView recipesList
        , MaterialCardView noRecipeItem
        , MaterialCardView errorCard
        , ShimmerFrameLayout loadingShimmer
        , ShimmerFrameLayout refreshShimmer
        , View shimmerLayout
        , Toolbar toolbar
        , RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerCard = headerCard;
        this.coverImage = coverImage;
        this.headerBinding = headerBinding;
        this.noRecipeLayout = noRecipeLayout;
        this.profileButton = profileButton;
        this.refreshImage = refreshImage;
        this.contentLayout = contentLayout;
        this.booksCard = booksCard;
        this.nestedScrollView = nestedScrollView;
        this.booksList = booksList;
        this.recipesList = recipesList;
        this.noRecipeItem = noRecipeItem;
        this.errorCard = errorCard;
        this.loadingShimmer = loadingShimmer;
        this.refreshShimmer = refreshShimmer;
    }

    /**
     * Declared only; this class does not decide what a new view model triggers.
     */
    public abstract void setViewModel(RecipeBookViewModel viewModel);


}
