/*
 * Declares the abstract binding for the diet-types screen. It keeps seven of the views it is given
 * as public final fields, and it has a view model slot whose setter a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel;
import ir.norrenix.diet.utils.ProgressView;

public abstract class DietTypesBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleText;

    public final CardView cardView;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final ProgressView progressView;

    public final RecyclerView recyclerView;

    /**
     * Public and mutable; it holds null until something assigns it.
     */
    public DietTypesViewModel viewModel;

    public DietTypesBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ImageView imageView, TextView subtitleText, ConstraintLayout constraintLayout, TextView subtitleText5, TextView titleText, RelativeLayout relativeLayout, CardView card, ImageView iconImage, TextView titleText2, ProgressView progressView, RecyclerView recyclerView, Toolbar toolbar, RelativeLayout relativeLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        // The titleText field takes the subtitleText5 argument and subtitleText takes titleText2,
        // so callers must pass views in exactly this parameter order.
        this.titleText = subtitleText5;
        this.cardView = card;
        this.iconImage = iconImage;
        this.subtitleText = titleText2;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    /**
     * Left to the concrete subclass to implement.
     */
    public abstract void setViewModel(DietTypesViewModel viewModel);
}
