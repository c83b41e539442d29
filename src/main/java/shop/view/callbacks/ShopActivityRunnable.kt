/*
 * A Runnable that ShopUrlLauncherLambda passes to runOnUiThread so its UI changes happen on the
 * main thread. The kind chosen at construction picks the action. Kind 0 shows the activity's
 * loading dialog, if there is one. Kind 1 shows a fixed snackbar message for when no app can open
 * the shop URL. Any other kind shows another fixed message, used when the user id is missing. Both
 * snackbars pass a do-nothing object as their button action.
 */
package shop.view.callbacks

import adapters.showCustomSnackbar
import ir.norrenix.diet.R
import ir.norrenix.diet.shop.viewNew.ShopActivity

class ShopActivityRunnable(private val activity: ShopActivity,
                           private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                activity.binding.root.showCustomSnackbar(
                        activity.layoutInflater,
                        "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0645\u0631\u0648\u0631\u06af\u0631 \u0641\u0639\u0627\u0644\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!",
                        activity.resources.getString(R.string.underestand),
                        BrowserMissingLambda
                )
            }
            0 -> {
                activity.loadingDialog?.show()
            }
            else -> {
                activity.binding.root.showCustomSnackbar(
                        activity.layoutInflater,
                        "\u062e\u0637\u0627 \u062f\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631",
                        activity.resources.getString(R.string.underestand),
                        UserInfoErrorLambda
                )
            }
        }
    }
}
