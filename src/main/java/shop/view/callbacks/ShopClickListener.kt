/*
 * A click listener whose kind, set at construction, picks the action. Kind 0 closes the activity,
 * and any other kind opens the discount bottom sheet.
 */
package shop.view.callbacks

import android.view.View
import discount.ShopDiscountBottomSheet
import ir.norrenix.diet.shop.viewNew.ShopActivity

class ShopClickListener(private val activity: ShopActivity,
                        private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                val discountBottomSheet = ShopDiscountBottomSheet()
                discountBottomSheet.show(
                        activity.supportFragmentManager,
                        discountBottomSheet.tag
                )
            }
        }
    }
}
