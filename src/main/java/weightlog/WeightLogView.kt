package weightlog

import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import mvp.BaseView

/** Shows the latest weight log; null when there is none or it could not be read. */
interface WeightLogView : BaseView {
    fun showWeightLog(weightLog: WeightLog?)
}
