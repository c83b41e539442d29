/*
 * Abstract binding base for a shop screen with a banner card, a page indicator, a list with a
 * shimmer placeholder and empty and no-connection containers, plus a ShopViewModel variable set
 * through setShopViewModel. The constructor keeps nine of its seventeen views. Two fields cross
 * their parameter names: cardView holds the parameter cardView2 and bannerCard holds the parameter
 * cardView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;

import ir.norrenix.diet.shop.viewNew.ShopViewModel;

public abstract class ShopBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding object of type LoadingButtonBinding rather than a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final LoadingButtonBinding bannerView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Not assigned in this class; setShopViewModel is the hook declared for filling it.
   */
  public ShopViewModel mShopViewModel;

  public ShopBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView cardView2, @NonNull MaterialCardView cardView,
      @NonNull TextView tagText, @NonNull TextView more, @NonNull ImageView imageView,
      @NonNull View overlay, @NonNull LoadingButtonBinding bannerView,
      @NonNull TextView subtitleText, @NonNull PageIndicatorView pageIndicator,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout containerEmpty,
      @NonNull TextView emptyText, @NonNull LinearLayout containerNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView2;
    this.bannerCard = cardView;
    // titleText is filled from tagText, while subtitleText, more and textView are accepted but not
    // stored.
    this.titleText = tagText;
    this.imageView = imageView;
    this.bannerView = bannerView;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.emptyText = emptyText;
  }

  public abstract void setShopViewModel(@Nullable ShopViewModel shopViewModel);
}
