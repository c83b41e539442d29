/*
 * Abstract binding for a kitchen and shopping screen. It holds a scrollable content layout with
 * kitchen, recipe and shopping cards, three shimmer placeholders, a Lottie view, dividers and
 * three nested bindings for included parts. The constructor receives every view by position and
 * keeps a subset in final fields. Subclasses implement the two view model setters that back
 * mKitchenViewModel and mShoppingViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel;

public abstract class KitchenShoppingBinding3 extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final RecyclerView recyclerView;
    public final CardView recipeCard;
    /**
     * Not final and not set by the constructor; stays null until assigned.
     */
    public KitchenViewModel mKitchenViewModel;
    /**
     * A child binding object rather than a view, so its views are reached through it; the same
     * holds for countBinding and loadingButton.
     */
    public final RecyclerFragmentBinding recyclerFragment;
    public final RelativeLayout rootLayout;
    public final CountBinding countBinding;
    public final ConstraintLayout kitchenContainer;
    public final CardView kitchenCard;
    public final ConstraintLayout shoppingContainer;
    public final LoadingButtonBinding loadingButton;
    /**
     * Like mKitchenViewModel, left for the subclass's setter to fill.
     */
    public KitchenShoppingViewModel mShoppingViewModel;
    public final LottieAnimationView lottieView;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final ShimmerFrameLayout shimmerKitchen;
    public final ShimmerFrameLayout shimmerRecipes;
    public final ShimmerFrameLayout shimmerShopping;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Parameters are bound strictly by position. recipeCard is the first CardView argument and
     * kitchenCard the fourth, the shimmers take the three ShimmerFrameLayout arguments in order,
     * and the dividers are the second, fourth and sixth View arguments. Inserting or reordering
     * parameters would attach fields to the wrong views.
     */
    public KitchenShoppingBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView absentRecyclerView, CardView absentCardView, AppCompatImageView absentAppCompatImageView, CardView absentCardView2, RecyclerFragmentBinding absentRecyclerFragmentBinding, RelativeLayout absentRelativeLayout, CountBinding absentCountBinding, ConstraintLayout absentConstraintLayout, CardView absentCardView3, CardView absentCardView4, ConstraintLayout absentConstraintLayout2, TextView absentTextView, LoadingButtonBinding absentLoadingButtonBinding, LottieAnimationView absentLottieAnimationView, NestedScrollView absentNestedScrollView, ConstraintLayout absentConstraintLayout3, View absentView, ShimmerFrameLayout absentShimmerFrameLayout, ShimmerFrameLayout absentShimmerFrameLayout2, ShimmerFrameLayout absentShimmerFrameLayout3, View absentView2, View absentView3, View absentView4, View absentView5, View absentView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = absentRecyclerView;
        this.recipeCard = absentCardView;
        this.recyclerFragment = absentRecyclerFragmentBinding;
        this.rootLayout = absentRelativeLayout;
        this.countBinding = absentCountBinding;
        this.kitchenContainer = absentConstraintLayout;
        this.kitchenCard = absentCardView4;
        this.shoppingContainer = absentConstraintLayout2;
        this.loadingButton = absentLoadingButtonBinding;
        this.lottieView = absentLottieAnimationView;
        this.scrollView = absentNestedScrollView;
        // contentLayout takes the third ConstraintLayout argument, after kitchenContainer and
        // shoppingContainer.
        this.contentLayout = absentConstraintLayout3;
        this.shimmerKitchen = absentShimmerFrameLayout;
        this.shimmerRecipes = absentShimmerFrameLayout2;
        this.shimmerShopping = absentShimmerFrameLayout3;
        this.dividerTop = absentView2;
        this.dividerMiddle = absentView4;
        this.dividerBottom = absentView6;
    }

    public abstract void setShoppingViewModel(ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel shoppingViewModel);

    public abstract void setKitchenViewModel(KitchenViewModel kitchenViewModel);
}
