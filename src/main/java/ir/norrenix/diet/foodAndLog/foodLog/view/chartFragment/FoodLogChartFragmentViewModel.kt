/*
 * Holds the chart state for one segment as LiveData and moves its date window backward or forward.
 * shiftDateRange reads `forward`, computes a new from/to pair whose length comes from periodToDays
 * for the current segment, stores it, and then calls loadChartData. loadChartData sends fromDate,
 * toDate and segment to the use case. Its callbacks fill chartData and averageAmount on success,
 * or the error fields on failure, and clear `loading` when finished. `segment` has to be set
 * before either call, because both dereference it with `!!`.
 */
package ir.norrenix.diet.foodAndLog.foodLog.view.chartFragment

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.foodlog.chart.FoodLogChartClickListener
import app.ui.sheet.setResponseMessage
import app.foodlog3.GetFoodLogsBySegmentUseCase
import app.foodlog3.PeriodConverter
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLogChart
import app.diet.util.DateUtils

class FoodLogChartFragmentViewModel(
    private val calcFoodLogChartRangeDateUseCase: PeriodConverter,
    private val getFoodLogChartRemoteUseCase: GetFoodLogsBySegmentUseCase
) : ViewModel() {

    var chartData = MutableLiveData<List<FoodLogChart>>()
    var segment = MutableLiveData<String>()
    /**
     * Starts at addDaysToStartOfDay(now, 1), and toDate starts empty. A first backward shift
     * therefore needs only fromDate, while a first forward shift or a direct loadChartData would
     * hit a null toDate.
     */
    var fromDate = MutableLiveData<Long>(
        DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), 1)
    )
    var toDate = MutableLiveData<Long>()
    var averageAmount = MutableLiveData<Int>()

    var errorVisible = MutableLiveData<Boolean>()
    var loading = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    var forward = MutableLiveData<Boolean>(false)

    /**
     * All three listeners share this ViewModel and differ only by the integer code 0, 1 or 2.
     */
    val onPreviousClick: View.OnClickListener = FoodLogChartClickListener(this, 0)
    val onNextClick: View.OnClickListener = FoodLogChartClickListener(this, 1)
    val onTodayClick: View.OnClickListener = FoodLogChartClickListener(this, 2)

    internal fun loadChartData() {
        getFoodLogChartRemoteUseCase.execute(
            true,
            onSuccess = {
                chartData.setValue(it.chart)
                averageAmount.setValue(it.chart.filter { it.amount > 0 }.map { it.amount }.average().toInt())
            },
            onError = {
                Log.d("TAG", "getChartData: onError")
                errorVisible.setValue(true)
                setResponseMessage(it, errorMessage)
                averageAmount.setValue(0)
            },
            onFinish = {
                loading.setValue(false)
            },
            params = GetFoodLogsBySegmentUseCase.GetFoodLogsLocalUseCaseParams(
                fromDate = fromDate.value!!,
                toDate = toDate.value!!,
                segment = segment.value!!
            )
        )
    }

    /**
     * Clears any previous error and sets `loading` to true before the request; only the use case's
     * onFinish sets it back to false.
     */
    internal fun shiftDateRange() {
        errorVisible.setValue(false)
        errorMessage.setValue(null)
        loading.setValue(true)
        // A forward shift anchors on the current toDate and a backward shift on the current
        // fromDate, so consecutive windows meet at day boundaries.
        val date = when (forward.value!!) {
            true -> toDate.value!!
            false -> fromDate.value!!
        }
        val isForward = forward.value!!
        val currentSegment = segment.value!!
        val newFromDate: Long
        val newToDate: Long
        when (isForward) {
            true -> {
                newFromDate = DateUtils.addDaysToStartOfDay(
                    date,
                    1
                )
                newToDate = DateUtils.addDaysToEndOfDay(
                    newFromDate,
                    calcFoodLogChartRangeDateUseCase.periodToDays(currentSegment) - 1
                )
            }
            // When periodToDays returns 7, toDate becomes addDaysToEndOfDay(fromDate, -1) and
            // fromDate becomes addDaysToStartOfDay(newToDate, -6). The new window spans seven days
            // ending just before the old one.
            false -> {
                newToDate = DateUtils.addDaysToEndOfDay(
                    date, -1
                )
                newFromDate = DateUtils.addDaysToStartOfDay(
                    newToDate,
                    -(calcFoodLogChartRangeDateUseCase.periodToDays(currentSegment) - 1)
                )
            }
        }
        fromDate.setValue(newFromDate)
        toDate.setValue(newToDate)

        loadChartData()
    }
}
