package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryViewModel;

public abstract class RecipesBySubCategoryBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LoadingButtonBinding includedLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View divider;
  /**
   * Holds null until a view model is set.
   */
  @Bindable
  public RecipesBySubCategoryViewModel mViewModel;

  /**
   * Field assignments follow the parameter order; the included layout is kept as its binding
   * object, not as a view.
   */
  public RecipesBySubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LoadingButtonBinding includedLayout, TextView textView, MaterialCardView contentCard,
      NestedScrollView scrollView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      View divider, View otherView, Toolbar toolbar, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includedLayout = includedLayout;
    this.textView = textView;
    this.contentCard = contentCard;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.divider = divider;
  }

  public abstract void setViewModel(RecipesBySubCategoryViewModel viewModel);
}
