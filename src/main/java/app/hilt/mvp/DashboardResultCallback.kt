/*
 * Handles results from the screens the dashboard opens with its launchers, where index 0 is
 * settings and any other index is the shop.
 */
package app.hilt.mvp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import app.diet.util.DateUtils

class DashboardResultCallback(val fragment: DashboardFragment, val index: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                // After settings returns OK, the badge is hidden and the shared flag is cleared
                // only if hideBadge is present. The weight is fetched again in every OK case.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        if (it.hasExtra("hideBadge")) {
                            fragment.badgeDrawable?.hide(false)
                            MainActivity.clearHistoryBadge()
                        }
                    }
                    (
                        (fragment.presenter as DashboardPresenter))
                        .fetchLatestWeight(
                            DateUtils.addDaysToEndOfDay(System.currentTimeMillis(), 0)
                        )
                } else {
                    // Any other result code leaves it to MainActivity to refresh the badge.
                    MainActivity.refreshBadgeProfile()
                }
            }
            else -> {
                // An OK shop result refreshes the subscription text and sets a shared MainActivity
                // flag, and a generate extra also asks MainActivity to recreate.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.updateSubscriptionRemaining()
                    MainActivity.GO_TO_SHOP_FROM_DASHBOARD = true
                    result.data?.let {
                        if (it.hasExtra("generate")) {
                            MainActivity.shouldRecreate = true
                        }
                    }
                }
            }
        }
    }
}
