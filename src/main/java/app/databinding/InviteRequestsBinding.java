/*
 * Abstract data-binding holder for the invite-requests sheet. It exposes the avatar, shimmer
 * placeholder, accept and send buttons, empty-state layout, close icon and message text, plus a
 * nested binding for an included loading button. Setting the view model is left to a subclass
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.FenveVexRequestsViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class InviteRequestsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public FenveVexRequestsViewModel mViewModel;
    public final ImageView avatarImage;
    public final ShimmerFrameLayout shimmerLayout;
    public final CircularProgressButton acceptButton;
    /**
     * Nested binding for an included layout, so its views are reached through this object rather
     * than directly.
     */
    public final LoadingButtonBinding includedLayout;
    public final CircularProgressButton sendButton;
    public final RelativeLayout emptyLayout;
    public final ImageView closeImage;
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are taken by position and eight of them become fields; emptyLayout comes from the
     * parameter named relative, not from bottomLayout.
     */
    public InviteRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, RelativeLayout bottomLayout, ImageView avatarSmall, ImageView closeImage, LoadingButtonBinding includedLayout, View separator, TextView messageText, MaterialCardView cardView, MaterialCardView cardView2, View space, RelativeLayout relative, CircularProgressButton sendButton, ShimmerFrameLayout shimmerLayout, View topLayout, CircularProgressButton acceptButton, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.includedLayout = includedLayout;
        this.messageText = messageText;
        this.emptyLayout = relative;
        this.sendButton = sendButton;
        this.shimmerLayout = shimmerLayout;
        this.acceptButton = acceptButton;
    }

    public abstract void setViewModel(FenveVexRequestsViewModel viewModel);
}
