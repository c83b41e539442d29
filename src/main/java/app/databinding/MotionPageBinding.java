/*
 * Abstract base for a MotionLayout-driven page binding. Its subclass passes the layout's views to
 * the constructor, which keeps six of them in named fields and drops the rest. Only those six are
 * reachable through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class MotionPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView valueView;

    /**
     * Fields are chosen by position among same-typed arguments: contentLayout is the second
     * LinearLayout, titleView the first TextView, subtitleView and valueView the first and second
     * AppCompatTextView, motionLayout the only MotionLayout, and imageView the fifth
     * AppCompatImageView. Reordering arguments of the same type would silently bind a different
     * view.
     */
    public MotionPageBinding(Object obj, View view, int i, ImageFilterView imageFilterView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, LinearLayout linearLayout3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView2, AppCompatTextView appCompatTextView, LinearLayout linearLayout4, AppCompatTextView appCompatTextView2, TextView textView3, AppCompatImageView appCompatImageView3, CardView cardView, MotionLayout motionLayout2, CardView cardView2, CardView cardView3, TextView textView4, AppCompatImageView appCompatImageView4, LinearLayout linearLayout5, AppCompatImageView appCompatImageView5, RecyclerView recyclerView, NestedScrollView nestedScrollView, ImageFilterView imageFilterView2, AppCompatTextView appCompatTextView3, TabLayout tabLayout, TextView textView5, AppCompatImageView appCompatImageView6, LinearLayout linearLayout6, LinearLayout linearLayout7) {
        super(obj, view, i);
        this.contentLayout = linearLayout2;
        this.titleView = textView;
        this.subtitleView = appCompatTextView;
        this.valueView = appCompatTextView2;
        this.motionLayout = motionLayout2;
        this.imageView = appCompatImageView5;
    }
}
