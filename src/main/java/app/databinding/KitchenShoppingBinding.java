/*
 * Declares the shared base for a kitchen and shopping screen binding. It keeps references to the
 * screen's cards, scroll container, list area, shimmer placeholders, loading animation and divider
 * views, plus two nested bindings for included layouts. It also holds fields for the two view
 * models the layout binds. Concrete subclasses supply the views through the constructor and
 * implement the two abstract setters that receive those view models.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel;

public abstract class KitchenShoppingBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static initializer below rather than at the declaration; the resulting value
   * is the same.
   */
  public static final int DEFAULT_VALUE;

  public ShoppingListViewModel mShoppingListViewModel;

  public KitchenShoppingViewModel mKitchenShoppingViewModel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView firstCard;

  /**
   * headerLayout and emptyStateLayout are bindings of nested layouts rather than views, so the
   * views inside them are reached through these objects.
   */
  @NonNull
  public final CountBinding headerLayout;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LoadingButtonBinding emptyStateLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CardView actionCard;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  @NonNull
  public final ShimmerFrameLayout shimmerGrid;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Receives every view slot in layout order and passes only the bookkeeping arguments to
   * ViewDataBinding. The view arguments assigned below go into final fields, so those references
   * are fixed for the binding's lifetime.
   */
  public KitchenShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CardView firstCard, AppCompatImageView mailIcon,
      CardView shoppingListItem, CardView inventoryIcon, CountBinding headerLayout,
      CardView quickActionCard, CardView secondCard, LinearLayout listContainer, TextView subtitle,
      LoadingButtonBinding emptyStateLayout, LottieAnimationView loadingAnimation,
      CardView actionCard, NestedScrollView scrollContainer, ShimmerFrameLayout shimmerList,
      ShimmerFrameLayout shimmerGrid, RecyclerView recyclerView, View dividerTop, View dividerToday,
      View dividerBottom, View dividerMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstCard = firstCard;
    this.headerLayout = headerLayout;
    this.secondCard = secondCard;
    this.listContainer = listContainer;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingAnimation = loadingAnimation;
    this.actionCard = actionCard;
    this.scrollContainer = scrollContainer;
    this.shimmerList = shimmerList;
    this.shimmerGrid = shimmerGrid;
    this.recyclerView = recyclerView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
  }

  /**
   * Each abstract setter is the entry point through which a subclass accepts a view model; the
   * annotation allows a null argument.
   */
  public abstract void setKitchenShoppingViewModel(
      @Nullable KitchenShoppingViewModel kitchenShoppingViewModel);

  public abstract void setShoppingListViewModel(@Nullable ShoppingListViewModel shoppingListViewModel);
}
