/*
 * Declares the shared view references for the home screen binding and stores the ones a concrete
 * subclass passes through the constructor. The view model setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.home.view.HomeViewModel;

public abstract class HomeBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * A nested binding of type MaterialCardBinding rather than a plain view.
     */
    public final MaterialCardBinding headerContent;

    public final CardView cardOne;

    public final RecyclerView recyclerList;

    public final MaterialCardView cardTwo;

    public final CardView cardThree;

    public final CardView cardFour;

    public final ShimmerFrameLayout shimmerLayout;

    public final CardView cardFive;

    public HomeViewModel viewModel;

    /**
     * The card fields take differently named parameters: cardOne takes cardView, cardTwo takes
     * cardPage, cardThree takes cardView2, cardFour takes cardView4 and cardFive takes cardView3.
     * Argument order therefore matters to callers.
     */
    public HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardLayout, MaterialCardBinding headerContent, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, CardView cardView, RecyclerView list, MaterialCardView cardPage, CardView cardView2, CardView cardView4, View view3, ShimmerFrameLayout shimmerLayout, CardView cardView3, View view4, View bottomLineView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContent = headerContent;
        this.cardOne = cardView;
        this.recyclerList = list;
        this.cardTwo = cardPage;
        this.cardThree = cardView2;
        this.cardFour = cardView4;
        this.shimmerLayout = shimmerLayout;
        this.cardFive = cardView3;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

}
