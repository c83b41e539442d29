/*
 * Declares an abstract binding base for a request confirmation sheet. It keeps the avatar image
 * and the accept and decline progress buttons as final fields, and leaves setting the view model
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm.FenveVexRequestsConfirmViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class FenveVexRequestsConfirmBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ImageView avatar;

    public final CircularProgressButton acceptButton;

    public final CircularProgressButton declineButton;

    public FenveVexRequestsConfirmViewModel viewModel;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores the
     * view references. Because they are final, they stay fixed for the binding's lifetime.
     */
    public FenveVexRequestsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, ImageView banner, TextView bannerText, CircularProgressButton acceptButton, RelativeLayout contentLayout, View slideIndicator, CircularProgressButton declineButton, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    public abstract void setViewModel(FenveVexRequestsConfirmViewModel viewModel);

}
