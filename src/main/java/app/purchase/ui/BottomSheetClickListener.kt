/*
 * Dismisses the owning ShopSuccessBottomSheet on click; both when branches call dismiss, so every
 * index gives the same result.
 */
package app.purchase.ui

import android.view.View

class BottomSheetClickListener(
    private val owner: ShopSuccessBottomSheet,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) =
        when (index) {
            ShopSuccessBottomSheet.DEFAULT_INDEX -> owner.dismiss()
            else -> owner.dismiss()
        }
}
