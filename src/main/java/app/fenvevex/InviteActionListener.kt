/*
 * Handles clicks for the invite sheet's buttons, choosing by action code. Code 0 shows a confirm
 * fragment for the owner's homeId in the owner's child fragment manager. Every other code
 * dismisses the owner.
 */
package app.fenvevex

import android.view.View
import app.sheet2.FenveVexConfirmFragment

class InviteActionListener(val owner: FenveVexRequestsSheet, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Throws if homeId is null.
                val confirmFragment = FenveVexConfirmFragment(owner.homeId!!)
                confirmFragment.show(owner.childFragmentManager, confirmFragment.tag)
                return
            }

            1 -> {
                owner.dismiss()
                return
            }

            else -> {
                owner.dismiss()
                return
            }
        }
    }
}
