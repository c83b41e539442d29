/*
 * View contract that receives water log lists for the default, weekly and monthly displays.
 */
package waterlog.data

import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import mvp.BaseView

interface WaterLogView : BaseView {
    fun showWaterLogs(logs: List<WaterLog>)
    fun showWeeklyLogs(logs: List<WaterLog>)
    fun showMonthlyLogs(logs: List<WaterLog>)
}
