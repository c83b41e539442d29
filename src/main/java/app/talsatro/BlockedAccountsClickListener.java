/*
 * A single shared click listener with no state, which navigates along a fixed navigation action
 * from the clicked view's NavController, through NavigatorHelper.
 */
package app.talsatro;

import android.view.View;

import androidx.navigation.Navigation;

import app.media.NavigatorHelper;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view.TribuneUserDetailFragment;

import java.util.Objects;

public final class BlockedAccountsClickListener
        implements
        View.OnClickListener {

    public static final BlockedAccountsClickListener instance = new BlockedAccountsClickListener();

    @Override
    public final void onClick(View v) {
        int flag = TribuneUserDetailFragment.DEFAULT_FLAG;
        Objects.requireNonNull(TribuneUserDetailFragmentDirections.Companion);

        // A null view is skipped, since Navigation.findNavController needs a view whose hierarchy
        // it searches for the controller.
        if (v != null) {
            NavigatorHelper.navigate(Navigation.findNavController(v),
                    R.id.action_tribuneUserProfileFragment_to_tribuneUserBlockedAccountsFragment);
        }
    }
}
