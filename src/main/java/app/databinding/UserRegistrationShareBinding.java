/*
 * Holds typed references to a layout's icons, header, title and subtitle texts and a
 * CircularProgressButton, plus a slot for its view model. A subclass passes each inflated view to
 * the constructor. The constructor forwards the binding component, root and observed-slot count to
 * ViewDataBinding and keeps the views in public final fields for direct access. Data arrives
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class UserRegistrationShareBinding extends ViewDataBinding {

    public UserRegistrationShareViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton submitButton;
    public final TextView headerText;
    public final TextView subTitleText;
    public final androidx.appcompat.widget.AppCompatImageView headerIcon;
    public final TextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView whatsAppIcon;

    /**
     * Parameters come in layout order, which differs from field order; each view is matched to its
     * field by name, not by position.
     */
    public UserRegistrationShareBinding(Object bindingComponent, View root, int localFieldId
            , TextView footerText
            , androidx.appcompat.widget.AppCompatImageView backIcon
            , androidx.appcompat.widget.AppCompatImageView closeIcon
            , ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton submitButton
            , TextView headerText
            , androidx.appcompat.widget.AppCompatImageView headerIcon
            , TextView subTitleText
            , TextView titleText
            , androidx.appcompat.widget.AppCompatImageView whatsAppIcon
    ) {
        super(bindingComponent, root, localFieldId);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.subTitleText = subTitleText;
        this.submitButton = submitButton;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.titleText = titleText;
        this.whatsAppIcon = whatsAppIcon;
    }

    /**
     * The concrete subclass implements how a supplied model is applied.
     */
    public abstract void setViewModel(UserRegistrationShareViewModel value);

}
