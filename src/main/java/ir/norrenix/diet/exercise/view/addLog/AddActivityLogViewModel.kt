/*
 * Holds the add-activity form state as LiveData fields. addActivityLogLocal reads the selected
 * exercise, calories, duration and date, builds AddActivityLogParams from them, and passes the
 * params to the local use case. Of the callbacks it supplies, the first sets logAdded to true and
 * the second sets loading to false.
 */
package ir.norrenix.diet.exercise.view.addLog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.UserPreferences
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import exercise.usecase.AddActivityLogUseCase
import exercise.usecase.AddActivityLogsUseCase

class AddActivityLogViewModel(
    val addActivityLogsRemoteAndLocalUseCase: AddActivityLogsUseCase,
    private val addActivityLogsLocalUseCase: AddActivityLogUseCase,
    val bentoMainPreferences: UserPreferences
) :
    ViewModel() {
    var met = MutableLiveData<Float>()
    var selectedExercise = MutableLiveData<Exercise>()
    var date = MutableLiveData<Long>()
    private val addLogResult = MutableLiveData<Any>()
    var duration = MutableLiveData<String>()
    var calorie = MutableLiveData<Int>()
    var searchQuery = MutableLiveData<String>()
    var time = MutableLiveData<String>()
    var logAdded = MutableLiveData<Boolean>()
    var status = MutableLiveData(-2)
    var loading = MutableLiveData(false)

    fun addActivityLogLocal() {
        // selectedExercise, calorie, duration and date must already be set, or !! throws. Duration
        // is parsed as a float and then truncated, so "30.7" becomes 30, and a non-numeric string
        // throws NumberFormatException. The user id falls back to "-1".
        val params = AddActivityLogParams(
            selectedExercise.value?.id,
            selectedExercise.value!!.name,
            calorie.value!!,
            duration.value!!.toFloat().toInt(),
            date.value!!,
            bentoMainPreferences.prefs.getString("id", "-1") ?: "-1"
        )
        addActivityLogsLocalUseCase.execute(
            { logAdded.value = true },
            { loading.value = false },
            {},
            {},
            params
        )
    }
}
