/*
 * Writes a precomputed weight average, followed by a fixed suffix string, into the avgAmount text
 * view of both the week and month fragments. It changes views, so it must run on the main thread.
 */
package app.ui.listeners

import android.widget.TextView

import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity

class AverageAmountUpdater(
    val activity: WeightHistoryActivity,
    val average: Float
) : Runnable {

    override fun run() {
        // Each safe call skips its write when that fragment, or its view, does not exist yet. The
        // other fragment is still updated.
        activity.weekFragment?.view?.findViewById<TextView>(R.id.avgAmount)?.text =
            "$average \u06a9\u06cc\u0644\u0648\u06af\u0631\u0645"
        activity.monthFragment?.view?.findViewById<TextView>(R.id.avgAmount)?.text =
            "$average \u06a9\u06cc\u0644\u0648\u06af\u0631\u0645"
    }
}
