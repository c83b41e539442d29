/*
 * Describes the home members screen's views for a subclass that inflates it. The subclass passes
 * every located view, the constructor keeps twelve of them as public final fields, and the
 * subclass's setViewModel attaches the HomeMembersViewModel. Several arguments are stored under
 * other names, so a field's name does not always match the argument it came from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.home.view.members.HomeMembersViewModel;

/**
 * Abstract binding for the home members layout.
 */
public abstract class BaseHomeMembersBinding extends ViewDataBinding {
    public final MaterialCardView inviteCard;
    public final TextView titleText;
    public final NestedScrollView scrollView;
    /**
     * This is another binding object rather than a view; its views are reached through it.
     */
    public final LoadingButtonBinding membersList;
    public final ConstraintLayout contentLayout;
    public final RecyclerView membersRecycler;
    /**
     * topCard, middleCard and bottomCard come from the topCard, middleCard and dayButton arguments
     * respectively.
     */
    public final CardView topCard;
    public final CardView middleCard;
    public final CardView bottomCard;
    public final ShimmerFrameLayout shimmer;
    public final View loadingView;
    public final View emptyView;
    public HomeMembersViewModel viewModel;
    public static final int DEFAULT_ID = 0;

    public BaseHomeMembersBinding(Object bindingComponent, View root, int localFieldCount,
            CardView topCard, AppCompatImageView croissantImg, CardView middleCard,
            ImageView cornerIcon, ConstraintLayout contentLayout,
            AppCompatImageView buttonIcon, TextView deleteTextImg, LoadingButtonBinding membersList,
            View containers, TextView startDate, TextView titleText, CardView dayButton,
            MaterialCardView backwardButton, View maxAppTextView, NestedScrollView scrollView,
            RecyclerView membersRecycler, ShimmerFrameLayout shimmer, View loadingView,
            View backdrop, Toolbar toolbar, RelativeLayout rel, View emptyView) {
        // The croissantImg, cornerIcon, buttonIcon, deleteTextImg, containers, startDate,
        // maxAppTextView, backdrop, toolbar and rel arguments are not kept.
        super(bindingComponent, root, localFieldCount);
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.contentLayout = contentLayout;
        this.membersList = membersList;
        this.titleText = titleText;
        // The dayButton argument becomes bottomCard, and on the next line backwardButton becomes
        // inviteCard. Reordering the call's arguments therefore changes which views these fields
        // hold.
        this.bottomCard = dayButton;
        this.inviteCard = backwardButton;
        this.scrollView = scrollView;
        this.membersRecycler = membersRecycler;
        this.shimmer = shimmer;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(HomeMembersViewModel viewModel);
}
