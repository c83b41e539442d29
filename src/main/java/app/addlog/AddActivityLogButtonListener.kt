/*
 * Handles the add-activity-log sheet's buttons by position. Position 0 locks the sheet, marks the
 * view model busy, and sends one log built from its current values to the remote-and-local use
 * case. Any other position closes the sheet.
 */
package app.addlog

import android.view.View
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import app.diet.util.DateUtils

class AddActivityLogButtonListener(private val sheet: AddActivityLogSheet, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // The sheet stays non-cancelable until the observer sees a message or a successful
                // save.
                sheet.setCancelable(false)
                val vm = sheet.viewModel
                vm.status.setValue(50)
                vm.loading.setValue(true)
                vm.addActivityLogsRemoteAndLocalUseCase.execute(
                    ExerciseListCallback(vm),
                    ResponseHandlerLambda(vm),
                    {},
                    mutableListOf(AddActivityLogParams(vm.selectedExercise.value?.id, vm.selectedExercise.value!!.name, vm.calorie.value!!.toInt(), Math.abs(DateUtils.parseIntSafe(vm.duration.value ?: "1")), vm.date.value!!.toLong(), vm.bentoMainPreferences.prefs.getString("id", "-1") ?: "-1")))

            }
            else -> {
                sheet.setCancelable(true)
                sheet.dismiss()
            }
        }
    }
}
