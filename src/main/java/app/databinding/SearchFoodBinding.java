/*
 * Abstract binding for a food search screen that keeps seven views and a view model field;
 * subclasses supply setViewModel. Of the constructor's twelve view arguments, the app bar, card,
 * extra image, toolbar and toolbar layout are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel;

public abstract class SearchFoodBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Not assigned anywhere in this class.
   */
  public SearchFoodViewModel mViewModel;

  public SearchFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView searchIcon, TextView emptyText,
      CardView cardView, RecyclerView resultsList, AppCompatTextView titleText,
      LinearProgressIndicator progressBar, TextView hintText, ImageView imageView,
      EditText searchInput, Toolbar toolbar, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable SearchFoodViewModel viewModel);

}
