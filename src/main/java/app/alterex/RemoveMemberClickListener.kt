/*
 * Handles RemoveMemberBottomSheet's clicks by index, opening the confirmation sheet for index 0.
 */
package app.alterex

import android.view.View

internal class RemoveMemberClickListener(
    private val owner: RemoveMemberBottomSheet,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0: open the confirmation sheet, otherwise close
        when (index) {
            0 -> {
                val confirmSheet = ConfirmRemoveMemberBottomSheet()
                // Shown on childFragmentManager so that the confirmation sheet's parentFragment is
                // the owner.
                confirmSheet.show(owner.childFragmentManager, confirmSheet.tag)
            }
            else -> owner.dismiss()
        }
    }

}
