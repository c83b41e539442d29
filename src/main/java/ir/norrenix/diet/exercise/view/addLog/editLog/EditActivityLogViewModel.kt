/*
 * Holds the state of one activity log being edited as LiveData fields. setActivityLog fills the
 * derived fields from a log and publishes the log itself last. setActivityLogDeletedIsFalse runs a
 * delete use case whose only non-empty callback clears isDeleting.
 */
package ir.norrenix.diet.exercise.view.addLog.editLog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import exercise.usecase.DeleteActivityLogUseCase
import exercise.usecase.UpdateActivityLogUseCase

class EditActivityLogViewModel(
    val updateActivityLogUseCase: UpdateActivityLogUseCase,
    private val setActivityLogDeletedLocalUseCase: DeleteActivityLogUseCase,
    val deleteActivityLogUseCase: DeleteActivityLogUseCase
) : ViewModel() {

    var activityLog = MutableLiveData<ActivityLog>()
    var durationText = MutableLiveData<String>()
    var caloriesPerMinute = MutableLiveData<Float>()
    var calorie = MutableLiveData<Int>()

    var calorieText = MutableLiveData<String>()

    private val doingAction = MutableLiveData<Throwable>()
    var isSaving = MutableLiveData<Boolean>()
    var isDeleting = MutableLiveData<Boolean>()

    var title = MutableLiveData<String>()
    var duration = MutableLiveData(0)
    var durationMinutes = MutableLiveData(0)

    var isEditable = MutableLiveData(false)


    fun setActivityLogDeletedIsFalse(log: ActivityLog) {
        // Of the three callbacks passed here, only the third does anything: it sets isDeleting to
        // false.
        setActivityLogDeletedLocalUseCase.execute({ }, { }, { isDeleting.value = false }, log)
    }

    fun setActivityLog(activityLog: ActivityLog){
        calorie.value = activityLog.calorie.toInt()
        // duration must be non-null, or the !! throws before any field is set.
        val logDuration = activityLog.duration!!
        // This is a Float division, so 300 calories over 30 gives 10.0. A zero duration gives
        // Infinity or NaN rather than an exception.
        caloriesPerMinute.value = activityLog.calorie.toFloat() / logDuration
        calorieText.value = "${activityLog.calorie} " + "کالری"
        durationText.value = logDuration.toString()
        // The log is assigned last, so its observers already see the derived fields.
        this.activityLog.value = activityLog

    }


}
