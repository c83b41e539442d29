package ir.norrenix.diet.exercise.view.ixriLin

import exercise.usecase.AddActivityLogUseCase
import exercise.usecase.AddActivityLogsUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import app.prefs.UserPreferences

class QuickAddActivityLogViewModel(
    val addActivityLogsRemoteAndLocalUseCase: AddActivityLogsUseCase,
    val addActivityLogsLocalUseCase: AddActivityLogUseCase,
    val bentoMainPreferences: UserPreferences
) : ViewModel() {

    var activityDescription: MutableLiveData<String?> = MutableLiveData("")
    var activityName: MutableLiveData<String?> = MutableLiveData("")


    var currentDate: MutableLiveData<Long?> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    var selectedPosition: MutableLiveData<Int> = MutableLiveData(-2)
    var isSaving: MutableLiveData<Boolean?> = MutableLiveData(false)

    // Stores the log only on the device, for the current user ("-1" when no id is saved).
    fun addActivityLogLocal(calories: Int) {
        // Both values must be set before this runs; the !! throws if the name or the current date
        // is null.
        val params = AddActivityLogParams(
            null,
            activityName.value!!.trim(),
            calories,
            null,
            currentDate.value!!,
            bentoMainPreferences.prefs.getString("id", "-1") ?: "-1"
        )
        // Only the first callback (sets isLoading, as the remote save does) and the second (clears it) react; the
        // other two ignore their results.
        addActivityLogsLocalUseCase.execute(
            { isLoading.value = true },
            { isLoading.value = false },
            {},
            {},
            params
        )
    }
}
