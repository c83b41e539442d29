/*
 * Declares the references for a recipe search screen and stores ten of the constructor's
 * arguments, leaving the view model setter to a subclass. The fields cover the results card, empty
 * text, search input, a nested loading-button binding, filter card, scroll container, progress
 * bar, result list, clear icon and one divider.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.recipe.view.search.RecipeSearchViewModel;

public abstract class RecipeSearchBinding extends ViewDataBinding {

    public final CardView resultsCard;

    public final TextView emptyText;

    public final EditText searchInput;

    /**
     * A nested binding of type LoadingButtonBinding rather than a view.
     */
    public final LoadingButtonBinding searchBar;

    public final MaterialCardView filterCard;

    public final NestedScrollView scrollContainer;

    public final LinearProgressIndicator progressBar;

    public final RecyclerView resultList;

    public final ImageView clearIcon;

    public final View divider;

    public RecipeSearchViewModel viewModel;

    /**
     * divider takes the first divider parameter; the parameter after it is not stored.
     */
    public RecipeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView resultsCard, TextView emptyText, EditText searchInput, LoadingButtonBinding searchBar, MaterialCardView filterCard, NestedScrollView scrollContainer, LinearProgressIndicator progressBar, RecyclerView resultList, ImageView clearIcon, View divider, View secondDivider, Toolbar toolbar, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsCard = resultsCard;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.searchBar = searchBar;
        this.filterCard = filterCard;
        this.scrollContainer = scrollContainer;
        this.progressBar = progressBar;
        this.resultList = resultList;
        this.clearIcon = clearIcon;
        this.divider = divider;
    }

    public abstract void setViewModel(RecipeSearchViewModel viewModel);

}
