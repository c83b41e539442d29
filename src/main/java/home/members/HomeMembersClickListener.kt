/*
 * Handles a click on one of the members screen's cards, choosing the action by the kind fixed at
 * construction: 0 goes back, 1 opens the leave-home sheet, and any other value opens an invite
 * sheet for the current home.
 */
package home.members

import android.view.View
import app.hilt.bottomsheet2.InviteBottomSheet
import app.ui.dialog.LeaveHomeFragment

class HomeMembersClickListener() : View.OnClickListener {
    private var fragment: HomeMembersFragment? = null
    private var kind = 0
    /**
     * Only this constructor sets fragment, which onClick dereferences with !!.
     */
    constructor(input: HomeMembersFragment, index: Int) : this() {
        this.fragment = input
        this.kind = index
    }

    override fun onClick(view: View?) {
        when(kind) {
            0 -> fragment!!.activity?.onBackPressed()
            1 -> {
                val leaveSheet = LeaveHomeFragment()
                leaveSheet.show(
                    fragment!!.childFragmentManager, leaveSheet.tag
                )
            }
            else -> {
                val model = fragment!!.viewModel
                // Requires the home detail to be loaded already, because the value is read with
                // !!.
                val mId = model.homeDetailLiveData.value!!.home._id
                val inviteSheet = InviteBottomSheet(mId)
                inviteSheet.show(
                    fragment!!.childFragmentManager, inviteSheet.tag
                )
            }
        }
    }
}
