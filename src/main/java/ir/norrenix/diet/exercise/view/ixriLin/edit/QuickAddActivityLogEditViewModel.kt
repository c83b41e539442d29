/*
 * Holds the edit screen's state for one activity log as LiveData fields, mostly for a layout or
 * observer to read and write. Its one method passes a log to setActivityLogDeletedLocalUseCase.
 */
package ir.norrenix.diet.exercise.view.ixriLin.edit

import exercise.usecase.DeleteActivityLogUseCase
import exercise.usecase.SendOrSaveActivityLogsUseCase
import exercise.usecase.UpdateActivityLogUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog

class QuickAddActivityLogEditViewModel(
    val updateActivityLogUseCase: UpdateActivityLogUseCase,
    val setActivityLogDeletedLocalUseCase: DeleteActivityLogUseCase,
    val deleteActivityLogUseCase: SendOrSaveActivityLogsUseCase
) : ViewModel() {
    var description: MutableLiveData<String?> = MutableLiveData("")
    var activityLog: MutableLiveData<ActivityLog?> = MutableLiveData()
    var name: MutableLiveData<String?> = MutableLiveData("")
    var duration: MutableLiveData<Int?> = MutableLiveData(0)
    var calories: MutableLiveData<Int?> = MutableLiveData(0)
    var isDeleted: MutableLiveData<Boolean?> = MutableLiveData(false)
    var isLoading: MutableLiveData<Boolean?> = MutableLiveData()
    var isUpdated: MutableLiveData<Boolean?> = MutableLiveData()
    var errorText: MutableLiveData<String?> = MutableLiveData()

    /**
     * Of the three callbacks, only the third reacts: it sets isLoading to false. The first two
     * ignore their results.
     */
    fun setActivityLogDeletedIsFalse(log: ActivityLog) {
        setActivityLogDeletedLocalUseCase.execute({}, {}, { isLoading.value = false }, log)
    }
}
