/*
 * Loads weight logs from the repository on a background thread and passes them, on the main
 * thread, to one of three show methods chosen by the requested count. The presenter implements
 * WeightLogView itself, so each show call wraps the list in a ListActionMapper with code 12, 13 or
 * 14 and runs it through runViewAction. When the repository returns nothing or fails,
 * WeightLogObserver builds count placeholder entries with weight 0 in place of real logs.
 */
package app.ui.listeners

import android.util.Log
import mvp.BasePresenter
import app.diet.util.DateUtils
import app.food.usecase.ListActionMapper
import app.weightlog.WeightLogRepository
import app.weightlog.WeightLogView
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightHistoryPresenter(val interactor: WeightLogRepository) :
    BasePresenter<WeightLogView>(), WeightLogView {
    override fun showLogs(weights: List<WeightLog>) {
        runViewAction(ListActionMapper(weights, 12))
    }

    override fun showPendingLogs(weights: List<WeightLog>) {
        runViewAction(ListActionMapper(weights, 13))
    }

    override fun showSentLogs(weights: List<WeightLog>) {
        runViewAction(ListActionMapper(weights, 14))
    }

    fun loadWeightLogs(cWeight: Float, timestamp: Long, count:Int, backward :Boolean) {
        // Work runs on the io scheduler and the callbacks run on the Android main thread, so the
        // show methods reach the view only from there.
        interactor.getWeightLogs(cWeight, timestamp ,count, backward )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(WeightLogObserver(count,this, backward, timestamp))
    }

    class WeightLogObserver(
        val count: Int,
        val presenter: WeightHistoryPresenter,
        val backward: Boolean,
        val timestamp: Long
    ) : io.reactivex.observers.DisposableMaybeObserver<List<WeightLog>>() {
        override fun onComplete() {
            Log.d("TGA", "onCompleteGetWeightLogLocal: ")
            val weights = ArrayList<WeightLog>()
            // Builds one placeholder per day. With backward set, the day offsets passed to
            // DateUtils.addDaysToStartOfDay are 1 to count; otherwise they are -(count-1) to 0.
            // For example, count 4 and backward false give -3, -2, -1, 0.
            for (i in 1..count){
                val date = if(backward) DateUtils.addDaysToStartOfDay(timestamp,  i) else DateUtils.addDaysToStartOfDay(timestamp, -(count - i))
                // Each placeholder has weight 0 and reuses the date value both as its string first
                // field and as its date field.
                weights.add(WeightLog(date.toString(),0.0f, date, "date", "date", true))
            }
            // onError and onSuccess use the same count mapping, so any count other than 4 or 28
            // lands in showLogs.
            when (count) {
                4 -> {
                    presenter.showSentLogs(weights)
                }
                28 -> {
                    presenter.showPendingLogs(weights)
                }
                else -> {
                    presenter.showLogs(weights)
                }
            }
        }
        override fun onError(e: Throwable) {
            e.printStackTrace()
            // Builds the same placeholder list as onComplete, after printing the stack trace.
            val weights = ArrayList<WeightLog>()
            for (i in 1..count){
                val date = if(backward) DateUtils.addDaysToStartOfDay(timestamp,  i) else DateUtils.addDaysToStartOfDay(timestamp, -(count - i))
                weights.add(WeightLog(date.toString(),0.0f, date, "date", "date" ,true))
            }
            when (count) {
                4 -> {
                    presenter.showSentLogs(weights)
                }
                28 -> {
                    presenter.showPendingLogs(weights)
                }
                else -> {
                    presenter.showLogs(weights)
                }
            }
        }
        override fun onSuccess(weights: List<WeightLog>) {
            // Passes a mutable copy of the result without padding it to count entries, so fewer
            // logs than requested reach the view unchanged.
            when (count) {
                4 -> {
                    presenter.showSentLogs(weights.toMutableList())
                }
                28 -> {
                    presenter.showPendingLogs(weights.toMutableList())
                }
                else -> {
                    presenter.showLogs(weights.toMutableList())
                }
            }
        }
    }
}
