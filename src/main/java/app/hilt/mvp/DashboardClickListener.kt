/*
 * Routes a click on one of the dashboard's tiles to the screen for that tile, chosen by the fixed
 * index each listener was built with. Settings and shop go through the fragment's result
 * launchers, so DashboardResultCallback can react when they close. The other screens start without
 * a result.
 */
package app.hilt.mvp

import android.content.Intent
import android.view.View
import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity
import ir.norrenix.diet.main.dashboard.setting.SettingActivity
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity
import ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity
import ir.norrenix.diet.shop.viewNew.ShopActivity

class DashboardClickListener(val fragment: DashboardFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // Index 0 uses settingsLauncher, whose callback handles a badge-hiding result and then
            // reloads the weight.
            0 -> {
                fragment.settingsLauncher.launch(
                    Intent(fragment.context, SettingActivity::class.java),
                    null
                )
            }
            1 -> {
                fragment.shopLauncher.launch(
                    Intent(fragment.context, ShopActivity::class.java)
                        .putExtra("scenario", "profile"),
                    null
                )
            }
            2 -> {
                fragment.startActivity(Intent(fragment.context, WaterHistoryActivity::class.java))
            }
            3 -> {
                // Passes the weight last stored by showWeightLog, which becomes null once the
                // fragment has detached.
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        WeightHistoryActivity::class.java
                    ).putExtra("userWeight", fragment.userWeight)
                )
            }
            else -> {
                fragment.startActivity(Intent(fragment.context, FoodLogChartActivity::class.java))
            }
        }
    }
}
