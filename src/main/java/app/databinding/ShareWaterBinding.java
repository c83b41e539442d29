/*
 * Abstract binding for a water-intake share screen with a background image, nested
 * ConstraintLayouts for the water, amount, controls and buttons areas, and title, amount and unit
 * texts. Subclasses implement setShareViewModel and setWaterViewModel, which back mShareViewModel
 * and mWaterViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragmentViewModel;

public abstract class ShareWaterBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final ConstraintLayout waterLayout;
    public final ConstraintLayout amountLayout;
    public final ConstraintLayout controlsLayout;
    /**
     * Not final and not set by the constructor, like mWaterViewModel; both stay null until
     * assigned.
     */
    public ShareViewModel mShareViewModel;
    public final ConstraintLayout buttonsLayout;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView unitText;
    public IxlaLorFragmentViewModel mWaterViewModel;

    /**
     * Fields come from fixed positions. waterLayout is the first ConstraintLayout argument, and
     * amountLayout, controlsLayout and buttonsLayout are the third to fifth. titleText, amountText
     * and unitText are the third to fifth TextView arguments.
     */
    public ShareWaterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout absentAppBarLayout, ImageView absentImageView, ConstraintLayout absentConstraintLayout, TextView absentTextView, ConstraintLayout absentConstraintLayout2, ConstraintLayout absentConstraintLayout3, ConstraintLayout absentConstraintLayout4, ConstraintLayout absentConstraintLayout5, ConstraintLayout absentConstraintLayout6, TextView absentTextView2, TextView absentTextView3, TextView absentTextView4, TextView absentTextView5, TextView absentTextView6, TextView absentTextView7, ImageView absentImageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = absentImageView;
        this.waterLayout = absentConstraintLayout;
        this.amountLayout = absentConstraintLayout3;
        this.controlsLayout = absentConstraintLayout4;
        this.buttonsLayout = absentConstraintLayout5;
        this.titleText = absentTextView3;
        this.amountText = absentTextView4;
        this.unitText = absentTextView5;
    }

    public abstract void setShareViewModel(ShareViewModel shareViewModel);

    public abstract void setWaterViewModel(IxlaLorFragmentViewModel waterViewModel);
}
