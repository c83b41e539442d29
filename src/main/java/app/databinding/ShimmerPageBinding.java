/*
 * Abstract base shared by three page layouts, one per constructor, which keep different view types
 * in the same slots. Several fields are typed Object so each constructor can store whatever view
 * its layout has there. For example, cardView holds a CardView, a MaterialCardView or an
 * AppCompatImageView depending on the constructor, and valueView and footerView hold TextViews or
 * RecyclerViews. Code reading these fields must cast to the type stored by the constructor that
 * built the instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;

import ir.norrenix.diet.utils.ProgressView;

public abstract class ShimmerPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final Object cardView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Object footerView;
    @NonNull
    public final Object iconView;
    @NonNull
    public final TextView labelView;
    /**
     * This field and the five nullable ones after it are set only by the third constructor and
     * stay null for the other two.
     */
    @Nullable
    public Object pageIndicator;
    @Nullable
    public Object progressView;
    @Nullable
    public Object scrollView;
    @Nullable
    public Object shimmerBar;
    @Nullable
    public Object shimmerView;
    @Nullable
    public Object toolbar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Object valueView;

    /**
     * The second LinearLayout is not kept; here the ImageView comes after the first TextView, and
     * the card is a CardView.
     */
    public ShimmerPageBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, ImageView imageView, TextView textView2, CardView cardView, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.actionView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.cardView = cardView;
        this.labelView = textView3;
        this.valueView = textView4;
        this.footerView = textView5;
    }

    /**
     * Differs from the first constructor in argument order, with two TextViews before the
     * ImageView, and the card is a MaterialCardView.
     */
    public ShimmerPageBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, ImageView imageView, TextView textView3, MaterialCardView materialCardView, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.actionView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.labelView = textView3;
        this.cardView = materialCardView;
        this.valueView = textView4;
        this.footerView = textView5;
    }

    /**
     * The AppBarLayout is not kept; valueView and footerView get the two RecyclerViews and
     * cardView the second image view. This is the only constructor that fills the nullable fields.
     */
    public ShimmerPageBinding(Object obj, View view, int i, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, RecyclerView recyclerView, AppCompatImageView appCompatImageView2, PageIndicatorView pageIndicatorView, ProgressView progressView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout2, TextView textView3, Toolbar toolbar) {
        super(obj, view, i);
        this.iconView = appCompatImageView;
        this.actionView = textView;
        this.subtitleView = textView2;
        this.valueView = recyclerView;
        this.cardView = appCompatImageView2;
        this.pageIndicator = pageIndicatorView;
        this.progressView = progressView;
        this.footerView = recyclerView2;
        this.scrollView = nestedScrollView;
        this.shimmerBar = shimmerFrameLayout;
        this.contentLayout = linearLayout;
        this.shimmerView = shimmerFrameLayout2;
        this.labelView = textView3;
        this.toolbar = toolbar;
    }
}
