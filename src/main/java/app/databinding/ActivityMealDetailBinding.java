/*
 * Holds typed references to the views of a meal detail screen, plus a meal view model variable,
 * for data binding. A concrete subclass passes in views it has already looked up and implements
 * the view model setter. This class only stores the views it keeps as public final fields. Nested
 * layouts such as the toolbar, header, side menu, summary card and empty state are exposed as
 * their own binding objects. Lists, shimmer placeholders, text views and containers are exposed as
 * plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel;

public abstract class ActivityMealDetailBinding extends ViewDataBinding {
    public final ItemCardBinding includedToolbar;
    public final ImageView logoImage;
    public final RecyclerStateBinding headerLayout;
    public final ConstraintLayout mainContainer;
    public final ConstraintLayout bottomContainer;
    public final ValueCardBinding sideMenu;
    public final ProgressCardBinding summaryCard;
    public final NuxCardBinding emptyState;
    public final View dividerTop;
    public final View dividerBottom;
    public final LinearLayout footer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView noteText;
    public final RecyclerView breakfastList;
    public final RecyclerView lunchList;
    public final ShimmerFrameLayout breakfastShimmer;
    public final ShimmerFrameLayout lunchShimmer;
    public final ShimmerFrameLayout dinnerShimmer;
    public final TextView totalText;
    public final View spacer;
    public final NestedScrollView scrollView;
    /**
     * Public and not final, and never assigned in this class, so it stays null until a setter or
     * other code stores a model.
     */
    public MealActivityViewModel mealActivityViewModel;

    /**
     * The constructor takes more views than it stores, and only those with matching fields are
     * kept. Argument order must match the order the subclass uses, because several parameters
     * share a type and a swapped pair would still compile.
     */
    public ActivityMealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemCardBinding includedToolbar
        , AppBarLayout appBarLayout
        , ImageView logoImage
        , RecyclerStateBinding headerLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout mainContainer
        , ConstraintLayout bottomContainer
        , ValueCardBinding sideMenu
        , ProgressCardBinding summaryCard
        , NuxCardBinding emptyState
        , View dividerTop
        , View dividerBottom
        , LinearLayout footer
        , TextView titleText
        , TextView subtitleText
        , TextView noteText
        , RecyclerView breakfastList
        , RecyclerView lunchList
        , ShimmerFrameLayout breakfastShimmer
        , ShimmerFrameLayout lunchShimmer
        , ShimmerFrameLayout dinnerShimmer
        , TextView totalText
        , Toolbar toolbar
        , RelativeLayout toolbarLayout
        , View spacer
        , View view
        , View view2
        , NestedScrollView scrollView
        ) {
        // The base class records the binding component, the root view and how many observable
        // fields the subclass will track, before any view field is set.
        super( _bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.mainContainer = mainContainer;
        this.bottomContainer = bottomContainer;
        this.sideMenu = sideMenu;
        this.summaryCard = summaryCard;
        this.emptyState = emptyState;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.breakfastList = breakfastList;
        this.lunchList = lunchList;
        this.breakfastShimmer = breakfastShimmer;
        this.lunchShimmer = lunchShimmer;
        this.dinnerShimmer = dinnerShimmer;
        this.totalText = totalText;
        this.spacer = spacer;
        this.scrollView = scrollView;
    }

    /**
     * Abstract, so each concrete binding for this layout decides how the model is stored and
     * applied to the views.
     */
    public abstract void setMealActivityViewModel(MealActivityViewModel mealActivityViewModel);
}
