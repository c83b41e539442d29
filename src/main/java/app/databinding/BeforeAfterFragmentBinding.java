/*
 * Holds typed references to the views of a layout with paired before and after images, labels,
 * edit icons and containers, plus a slot for the view model that bindings read. A subclass built
 * on this type passes each inflated view into the constructor. The constructor forwards the
 * binding component, root and observed-slot count to ViewDataBinding and keeps the views in public
 * final fields. Callers then reach views through these fields instead of looking them up by id,
 * and supply data through setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragmentViewModel;

public abstract class BeforeAfterFragmentBinding extends ViewDataBinding {

    /**
     * View model slot read by the bindings; it is null until a model is supplied.
     */
    public BeforeAfterFragmentViewModel mViewModel;
    public final android.widget.ImageView afterImage;
    public final android.widget.ImageView afterEditImage;
    public final android.widget.TextView afterLabel;
    public final android.widget.LinearLayout afterLayout;
    public final android.widget.ImageView arrowImage;
    public final android.widget.ImageView beforeImage;
    public final android.widget.ImageView beforeEditImage;
    public final android.widget.TextView beforeLabel;
    public final android.widget.LinearLayout beforeLayout;
    public final android.widget.ImageView closeImage;
    public final android.widget.ImageView dividerImage;
    public final android.widget.ImageView infoImage;
    public final android.widget.TextView labelText;
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public final android.widget.TextView textCaptionText;

    /**
     * localFieldId goes to ViewDataBinding as its third argument; in the concrete bindings of this
     * package that value is the number of LiveData slots observed. Views arrive in layout order
     * rather than field order and are matched to fields by name. Nothing reassigns the final
     * fields later, so a null argument stays null for the life of the binding.
     */
    public BeforeAfterFragmentBinding(Object bindingComponent, View root, int localFieldId
            , android.widget.ImageView afterImage
            , android.widget.ImageView afterEditImage
            , android.widget.TextView afterLabel
            , android.widget.LinearLayout afterLayout
            , android.widget.ImageView arrowImage
            , android.widget.TextView titleText
            , com.google.android.material.appbar.AppBarLayout barLayout
            , android.widget.ImageView beforeImage
            , android.widget.ImageView beforeEditImage
            , android.widget.TextView beforeLabel
            , android.widget.LinearLayout beforeLayout
            , android.widget.ImageView closeImage
            , android.widget.TextView captionText
            , android.widget.ImageView dividerImage
            , android.widget.ImageView infoImage
            , android.widget.TextView labelText
            , androidx.constraintlayout.widget.ConstraintLayout mainLayout
            , androidx.constraintlayout.widget.Guideline mainLayoutGuideLine
            , android.widget.TextView textCaptionText
            , android.widget.ImageView topImage
    ) {
        super(bindingComponent, root, localFieldId);
        this.afterImage = afterImage;
        this.afterEditImage = afterEditImage;
        this.afterLabel = afterLabel;
        this.afterLayout = afterLayout;
        this.arrowImage = arrowImage;
        this.beforeImage = beforeImage;
        this.beforeEditImage = beforeEditImage;
        this.beforeLabel = beforeLabel;
        this.beforeLayout = beforeLayout;
        this.closeImage = closeImage;
        this.dividerImage = dividerImage;
        this.infoImage = infoImage;
        this.labelText = labelText;
        this.mainLayout = mainLayout;
        this.textCaptionText = textCaptionText;
    }

    /**
     * The only entry point for giving this binding its model; the concrete subclass decides how
     * the value is applied to the views.
     */
    public abstract void setViewModel(BeforeAfterFragmentViewModel value);

}
