/*
 * Abstract binding base for a layout bound to a HomeLeaveViewModel. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding. It keeps the close image
 * and the cancel and confirm progress buttons as public final fields. Implementing setViewModel is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.home.view.members.bottomSheetLeave.HomeLeaveViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class HomeLeaveBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Null until a view model is assigned.
     */
    public HomeLeaveViewModel mViewModel;
    public final ImageView close;
    public final CircularProgressButton cancelButton;
    public final CircularProgressButton confirmButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A subclass must pass its mapped views in exactly this parameter order.
     */
    public HomeLeaveBindingBase(Object bindingComponent, View rootView, int localFieldCount,
            ImageView close,
            ImageView leaveIcon,
            TextView titleLeave,
            CircularProgressButton cancelButton,
            RelativeLayout toolbarReset,
            View divider,
            CircularProgressButton confirmButton,
            TextView message) {
        super(bindingComponent, rootView, localFieldCount);
        this.close = close;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(HomeLeaveViewModel viewModel);
}
