/*
 * Abstract Android data-binding base for a screen with content, loading and error containers, two
 * shimmer layouts, a meals RecyclerView, an empty-state text and three fields of other binding
 * types. The setter for its TorlaLinViewModel variable is left abstract for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel;

public abstract class TorlaLinBinding
  extends ViewDataBinding
{
  public final ConstraintLayout contentLayout;
  public final TextView emptyText;
  public final ConstraintLayout errorLayout;
  /**
   * headerInclude, mealsInclude and summaryInclude hold DashboardItemBinding, CardItemBinding3 and
   * CardGridBinding objects rather than plain views.
   */
  public final DashboardItemBinding headerInclude;
  public final ConstraintLayout loadingContainer;
  public final CardItemBinding3 mealsInclude;
  public final RecyclerView mealsRecycler;
  public final LinearLayout rootLayout;
  /**
   * shimmerFirst and shimmerSecond take the two ShimmerFrameLayout arguments in that order.
   */
  public final ShimmerFrameLayout shimmerFirst;
  public final ShimmerFrameLayout shimmerSecond;
  public final CardGridBinding summaryInclude;
  /**
   * Null until assigned; nothing in this class sets it.
   */
  public TorlaLinViewModel viewModel;
  
  public TorlaLinBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, CardGridBinding paramCardGridBinding, TextView paramTextView, ConstraintLayout paramConstraintLayout1, CardItemBinding3 paramCardItemBinding3, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, DashboardItemBinding paramDashboardItemBinding, RecyclerView paramRecyclerView, ConstraintLayout paramConstraintLayout2, ShimmerFrameLayout paramShimmerFrameLayout1, ShimmerFrameLayout paramShimmerFrameLayout2, ConstraintLayout paramConstraintLayout3)
  {
    super(paramObject, paramView, paramInt);
    // Fields are filled by argument position, so reordering the parameters would shift which view
    // each field holds.
    this.rootLayout = paramLinearLayout;
    this.summaryInclude = paramCardGridBinding;
    this.emptyText = paramTextView;
    this.contentLayout = paramConstraintLayout1;
    this.mealsInclude = paramCardItemBinding3;
    this.headerInclude = paramDashboardItemBinding;
    this.mealsRecycler = paramRecyclerView;
    this.loadingContainer = paramConstraintLayout2;
    this.shimmerFirst = paramShimmerFrameLayout1;
    this.shimmerSecond = paramShimmerFrameLayout2;
    this.errorLayout = paramConstraintLayout3;
  }
  
  public abstract void setViewModel(TorlaLinViewModel paramTorlaLinViewModel);
}
