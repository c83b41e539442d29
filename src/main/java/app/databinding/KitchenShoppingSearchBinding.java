/*
 * Abstract binding for a search screen with a search input, filter and sort cards, a chip row, a
 * progress indicator and a result list. The constructor takes twenty-four views and keeps fourteen
 * as public final fields, leaving setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel;

public abstract class KitchenShoppingSearchBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS = 0;
	public final MaterialCardView searchCard;
	public final MaterialCardView filterCard;
	public final CardView cartCard;
	public final ConstraintLayout headerLayout;
	/**
	 * Holds only the contentLayout argument; contentLayout2 and contentLayout3 are not stored.
	 */
	public final ConstraintLayout contentLayout;
	public final TextView emptyText;
	public final EditText searchInput;
	public final ConstraintLayout resultsLayout;
	public final MaterialCardView sortCard;
	/**
	 * Holds the progressMsgView argument.
	 */
	public final ConstraintLayout progressLayout;
	public final LinearProgressIndicator progressIndicator;
	public final LinearLayout chipsLayout;
	/**
	 * Holds the ImageView passed as clearIcon2. The AppCompatImageView passed as clearIcon is not
	 * stored.
	 */
	public final ImageView clearIcon;
	public final RecyclerView resultsList;

	/**
	 * Public and non-final, and this class never writes it.
	 */
	public SearchFoodForKitchenShoppingViewModel viewModel;

	public abstract void setViewModel(SearchFoodForKitchenShoppingViewModel viewModel);

	public KitchenShoppingSearchBinding(Object bindingComponent, View root, int localFieldCount
		, TextView title
		, MaterialCardView searchCard
		, MaterialCardView filterCard
		, CardView cartCard
		, TextView cartText
		, ConstraintLayout headerLayout
		, ConstraintLayout contentLayout
		, TextView emptyText
		, View contentLayout2
		, EditText searchInput
		, AppCompatImageView clearIcon
		, ConstraintLayout resultsLayout
		, ConstraintLayout contentLayout3
		, MaterialCardView sortCard
		, TextView filterText
		, TextView sortText
		, ConstraintLayout progressMsgView
		, LinearProgressIndicator progressIndicator
		, LinearLayout chipsLayout
		, ImageView clearIcon2
		, RecyclerView resultsList
		, TextView filterEmptyText
		, Toolbar toolbar
		, RelativeLayout relativeWrapper
		) {
		super(bindingComponent, root, localFieldCount);
		this.searchCard = searchCard;
		this.filterCard = filterCard;
		this.cartCard = cartCard;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.emptyText = emptyText;
		this.searchInput = searchInput;
		this.resultsLayout = resultsLayout;
		this.sortCard = sortCard;
		this.progressLayout = progressMsgView;
		this.progressIndicator = progressIndicator;
		this.chipsLayout = chipsLayout;
		this.clearIcon = clearIcon2;
		this.resultsList = resultsList;
	}
}
