package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.referrer.view.fragment.ReferrerFragmentViewModel;

/**
 * Base binding of fragment_referrer, the invite-a-friend screen. referrerText shows the user's
 * referrer code; ReferrerFragmentBinding owns the loading views. The header, list and share views
 * are accepted but not kept.
 */
public abstract class ReferrerBindingBase extends ViewDataBinding {

    public final TextView referrerText;

    @Nullable
    public ReferrerFragmentViewModel mViewModel;

    public ReferrerBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView back, TextView referrerText, ConstraintLayout codeContainer,
            ImageView headerImage, ConstraintLayout headerImageContainer, ImageView imageView,
            TextView inviteFriend, TextView inviteFriendReward, TextView invitedFriend,
            LinearLayout linerCalendarShowedDay, RecyclerView recyclerView, Button shareBtn) {
        super(bindingComponent, root, localFieldCount);
        this.referrerText = referrerText;
    }

    public abstract void setViewModel(@Nullable ReferrerFragmentViewModel viewModel);

    @Nullable
    public ReferrerFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
