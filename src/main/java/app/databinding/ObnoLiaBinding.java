/*
 * Declares the abstract binding for a screen with a nested header card binding, a card, an image,
 * a recycler view and a shimmer layout. It also holds an ObnoLiaViewModel variable, which
 * subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaViewModel;

public abstract class ObnoLiaBinding extends ViewDataBinding {

    /**
     * Holds 0, assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // views
    @NonNull
    public final SimpleCardBinding headerLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // variables
    public ObnoLiaViewModel mViewModel;

    /**
     * Receives every view the layout exposes but stores only the six fields above. The app bar,
     * toolbar, text views and status image are passed in without being kept.
     */
    public ObnoLiaBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleCardBinding headerLayout, androidx.cardview.widget.CardView cardView, com.google.android.material.appbar.AppBarLayout appbarLayout, android.widget.ImageView imageView, android.widget.TextView nameTextView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.TextView message1, android.widget.TextView message2, android.widget.ImageView packageStatusImage, androidx.recyclerview.widget.RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ObnoLiaViewModel viewModel);
}
