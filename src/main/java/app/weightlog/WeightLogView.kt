/*
 * Screen contract for showing weight logs: all of them, those pending, and those already sent.
 */
package app.weightlog

import mvp.BaseView
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

interface WeightLogView : BaseView {

    fun showLogs(logs: List<WeightLog>)

    fun showPendingLogs(pendingLogs: List<WeightLog>)

    fun showSentLogs(sentLogs: List<WeightLog>)

}
