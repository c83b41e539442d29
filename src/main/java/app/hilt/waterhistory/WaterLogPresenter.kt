package app.hilt.waterhistory

import app.food.usecase.ListActionMapper
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import mvp.BasePresenter
import waterlog.data.WaterLogRepository
import waterlog.data.WaterLogView

/**
 * Each show method passes the list to runViewAction with a fixed code: 10 for daily, 11 for weekly, 9
 * for monthly.
 */
class WaterLogPresenter( waterHistoryIntractorAbstraction: WaterLogRepository) :
    BasePresenter<WaterLogView>(), WaterLogView {
    val interactor = waterHistoryIntractorAbstraction

    override fun showWaterLogs(waters: List<WaterLog>) {
        runViewAction(ListActionMapper(waters, 10))
    }

    override fun showWeeklyLogs(waters: List<WaterLog>) {
        runViewAction(ListActionMapper(waters, 11))
    }

    override fun showMonthlyLogs(waters: List<WaterLog>) {
        runViewAction(ListActionMapper(waters, 9))
    }

}
