/*
 * Takes the result of a water log lookup and, in each of its three callbacks, hands the presenter
 * a list for the view that period selects. A found result goes on as a mutable copy. When the
 * Maybe completes empty or fails, the observer instead builds period placeholder entries, one for
 * each day start, filled with 0, empty strings and true.
 */
package app.hilt.waterhistory

import android.util.Log
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import app.diet.util.DateUtils
import java.util.ArrayList

/**
 * A period of 28 (days) goes to the weekly view, 120 (the monthly fragment's request) to the monthly view, any other count to the daily
 * list.
 */
class WaterLogLocalObserver(val period: Int, val presenter: WaterLogPresenter, val backward: Boolean, val startTime: Long) :
    io.reactivex.observers.DisposableMaybeObserver<Any>() {
    override fun onComplete() {
        Log.d("TGA", "onCompleteGetWaterLogLocal: ")
        val list = ArrayList<WaterLog>()
        for (i in 1..period){
            // With backward false, the days end on startTime: for period 7, i = 1 gives -6 days
            // and i = 7 gives 0. With backward true, they start the day after: i = 1 to 7 give +1
            // to +7 days.
            val time = if (!backward) DateUtils.addDaysToStartOfDay(startTime, -(period - i)) else DateUtils.addDaysToStartOfDay(startTime, i)
            list.add(WaterLog(time.toString(),0,"","",true, time))
        }
        when(period){
            28 ->  presenter.showWeeklyLogs(list)
            120 -> presenter.showMonthlyLogs(list)
            else -> presenter.showWaterLogs(list)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        val list = ArrayList<WaterLog>()
        for (i in 1..period){
            val time = if (!backward) DateUtils.addDaysToStartOfDay(startTime, -(period - i)) else DateUtils.addDaysToStartOfDay(startTime, i)
            list.add(WaterLog(time.toString(),0,"","",true, time))
        }
        when(period){
            28 ->  presenter.showWeeklyLogs(list)
            120 -> presenter.showMonthlyLogs(list)
            else -> presenter.showWaterLogs(list)
        }
    }

    override fun onSuccess(t: Any) {
        // The unchecked cast assumes the Maybe emits a List of WaterLog, and toMutableList passes
        // a copy, not the emitted list.
        val list = t as List<WaterLog>
        when(period){
            28 -> presenter.showWeeklyLogs(list.toMutableList())
            120 -> presenter.showMonthlyLogs(list.toMutableList())
            else -> presenter.showWaterLogs(list.toMutableList())
        }


    }

}
