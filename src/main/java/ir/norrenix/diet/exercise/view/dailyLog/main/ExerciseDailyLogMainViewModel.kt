/*
 * Keeps the day's activity log list as LiveData for the daily log screen, along with the last
 * edited and deleted logs that the screen observes.
 */
package ir.norrenix.diet.exercise.view.dailyLog.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import exercise.usecase.GetActivityLogsUseCase

class ExerciseDailyLogMainViewModel(val getActivityLogsLocalUseCase: GetActivityLogsUseCase) : ViewModel() {
    var logs = MutableLiveData<MutableList<ActivityLog>>()
    var date = MutableLiveData<Long>()
    var editedLog = MutableLiveData<ActivityLog?>(null)
    var deletedLog = MutableLiveData<ActivityLog?>(null)
    var isEmpty = MutableLiveData<Boolean>()

    /**
     * The list is changed in place without setting logs.value, so the signal to observers is
     * deletedLog, not logs.
     */
    fun removeLog(log: ActivityLog){
        deletedLog.value = log
        logs.value?.remove(log)
    }

    /**
     * The log must already be in the list by equals, or indexOf returns -1 and set throws.
     */
    fun replaceLog(log: ActivityLog){
        editedLog.value = log
        val index = logs.value?.indexOf(log)
        logs.value?.set(index!!, log)
    }


}
