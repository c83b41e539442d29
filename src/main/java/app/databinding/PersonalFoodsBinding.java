/*
 * Abstract binding for a screen with an included AddZenveZoBinding, a recycler list and a shimmer
 * placeholder. It keeps six of its twelve constructor views as public final fields and leaves
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoViewModel;

public abstract class PersonalFoodsBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS = 0;
	/**
	 * An included layout's binding; the views inside it are reached through this object rather
	 * than through fields here.
	 */
	public final AddZenveZoBinding includedToolbar;
	/**
	 * Holds the cardMoreInformation argument.
	 */
	public final CardView cardView;
	/**
	 * Holds the back argument; quickAddImage is not stored.
	 */
	public final ImageView imageView;
	public final ConstraintLayout rootLayout;
	public final RecyclerView recyclerView;
	public final ShimmerFrameLayout shimmerLayout;

	/**
	 * Public and non-final, and this class never writes it.
	 */
	public ZenveZoViewModel viewModel;

	public abstract void setViewModel(ZenveZoViewModel viewModel);

	public PersonalFoodsBinding(Object bindingComponent, View root, int localFieldCount
		, AddZenveZoBinding includedToolbar
		, CardView cardMoreInformation
		, AppBarLayout appBarLayout
		, ImageView back
		, TextView baseToolbarTitle
		, ConstraintLayout rootLayout
		, TextView quickAddIsEmpty
		, TextView quickAddIsEmptyHint
		, ImageView quickAddImage
		, RecyclerView recyclerView
		, ShimmerFrameLayout shimmerLayout
		, Toolbar toolbar
		) {
		super(bindingComponent, root, localFieldCount);
		this.includedToolbar = includedToolbar;
		this.cardView = cardMoreInformation;
		this.imageView = back;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.shimmerLayout = shimmerLayout;
	}
}
