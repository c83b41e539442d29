/*
 * Runs when a string arrives for a chosen item. It passes that string to setUrl along with the
 * item and the shop base URL, then opens the result in an outside app. If the user id is null or
 * "-", it shows the user-info error snackbar instead. If no app can handle the link, it shows the
 * missing-browser snackbar.
 */
package shop.view.callbacks

import android.content.Intent
import android.net.Uri
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import ir.norrenix.diet.shop.viewNew.ShopActivity
import ir.norrenix.diet.utils.Keys

class ShopUrlLauncherLambda(private val activity: ShopActivity,
                            private val item: ShopItem) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (activity.viewModel.getUserId() == null ||
                activity.viewModel.getUserId() == "-") {
            activity.runOnUiThread(
                    ShopActivityRunnable(
                            activity,
                            2
                    )
            )
        } else {
            val base = Keys.getBaseUrlShop()
            val url = activity.setUrl(
                    item,
                    base,
                    it
            )
            val packageManager = activity.packageManager
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) {
                // The flag is set before leaving the app, so the observer's expire-date branch
                // counts the next newer expiry as this purchase.
                activity.purchasePending = true
                activity.startActivity(intent)
            } else {
                activity.runOnUiThread(
                        ShopActivityRunnable(
                                activity,
                                1
                        )
                )
            }
        }
    }
}
