package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.faq.view.search.FaqSearchViewModel;

/**
 * Base binding of fragment_faq_search. FaqSearchFragment reads the search field as edittext, the
 * search card as recentSearchContainer and the search icon as btnNewSearch; FaqSearchBinding reads
 * the search field as searchInput. The toolbar views and noResult are accepted but not kept.
 */
public abstract class FaqSearchBaseBinding extends ViewDataBinding {

    public final CardView recentSearchContainer;
    public final RecyclerView list;
    public final LinearProgressIndicator progressIndicator;
    public final ImageView btnNewSearch;
    public final EditText edittext;
    public final EditText searchInput;

    @Nullable
    public FaqSearchViewModel viewModel;

    public FaqSearchBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, ImageView back,
            TextView baseToolbarTitle, CardView containerSearch, RecyclerView list,
            AppCompatTextView noResult, LinearProgressIndicator progressIndicator, ImageView search,
            EditText searchInput, Toolbar toolbar, RelativeLayout toolbarRel) {
        super(bindingComponent, root, localFieldCount);
        this.recentSearchContainer = containerSearch;
        this.list = list;
        this.progressIndicator = progressIndicator;
        this.btnNewSearch = search;
        this.edittext = searchInput;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable FaqSearchViewModel viewModel);

    @Nullable
    public FaqSearchViewModel getViewModel() {
        return viewModel;
    }
}
