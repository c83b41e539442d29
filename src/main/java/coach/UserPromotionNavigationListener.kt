/*
 * Confirm dialog listener. A positive answer opens the shop screen with scenario userPromotion
 * through the fragment's result launcher, so the fragment can receive a result, and a negative
 * answer does nothing.
 */
package coach

import android.content.Intent
import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.shop.viewNew.ShopActivity

class UserPromotionNavigationListener(private val fragment: CoachFragment) : ConfirmDialogListener {
    override fun onPositive() {
        fragment.activityResultLauncher4.launch(
            Intent(
                fragment.requireContext(),
                ShopActivity::class.java
            ).putExtra("scenario", "userPromotion")
        )
    }

    override fun onNegative() {

    }
}
