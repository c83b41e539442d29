/*
 * Dismisses the owning gift bottom sheet on click, whether the index is 0 or anything else.
 */
package app.shop

import android.view.View

class GiftDismissClickListener(
    val owner: ShopGiftBottomSheet,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index){
            0 ->{ owner.dismiss() }
            else -> { owner.dismiss() }
        }
    }
}
