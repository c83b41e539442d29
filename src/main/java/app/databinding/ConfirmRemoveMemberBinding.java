package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/**
 * Base binding of bottom_sheet_home_confirm_remove_member, the sheet that asks before a member is
 * removed from the home: a message naming the member, a confirm button showing the request's
 * progress, a cancel button and a close icon. editImage, relativeLayout, spacer and the title are
 * accepted but not kept.
 */
public abstract class ConfirmRemoveMemberBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView messageText;
    public final CircularProgressButton confirmButton;
    public final CircularProgressButton cancelButton;

    @Nullable
    public AlteRexMemberViewModel viewModel;

    public ConfirmRemoveMemberBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, ImageView editImage, TextView messageText,
            RelativeLayout relativeLayout, CircularProgressButton confirmButton, View spacer,
            CircularProgressButton cancelButton, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(@Nullable AlteRexMemberViewModel viewModel);

    @Nullable
    public AlteRexMemberViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ConfirmRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConfirmRemoveMemberBinding>inflateInternal(inflater,
                R.layout.bottom_sheet_home_confirm_remove_member, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
