/*
 * Routes clicks on the coach screen by an integer actionId. Action 0 opens a date picker and
 * actions 1 to 4 post tab changes to the shared view model. Actions 5 to 7 start activities
 * through the fragment's result launchers, and any other id opens ChangeWeightSheet. Each branch
 * reads the coach view model when the click happens, so it uses the current date, diet, weight and
 * calorie values.
 */
package coach

import android.content.Intent
import android.view.View
import datepicker.dialog.DatePickerDialogFragment
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity
import ir.norrenix.diet.utils.datePickerDialog.components.DatePickerCalendar
import java.util.Calendar

/**
 * The fragment provides the view models, result launchers and fragment managers that the branches
 * use, and actionId picks the branch.
 */
class ClickHandler(val fragment: CoachFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> fragment.run {
                // Assumes persianDate is set; the !! throws NullPointerException otherwise.
                val year = coachViewModel.persianDate!!.year
                val month = coachViewModel.persianDate!!.month
                val day = coachViewModel.persianDate!!.day
                val selectedDate = DatePickerCalendar()
                selectedDate.setDate(year, month, day)
                // Selectable range: ten years before and after today
                val minCalendar = Calendar.getInstance()
                val maxCalendar = Calendar.getInstance()
                maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 10)
                minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 10)
                val params = DatePickerDialogFragment.DialogParams().apply {
                    // The fragment id comes back as the mode of onDateSet.
                    mode = id
                    initialDate.setMinDate(DatePickerCalendar(minCalendar))
                    initialDate.setMaxDate(DatePickerCalendar(maxCalendar))
                    cancelable = true
                    initialDate.setRangeEnabled(true)
                    initialDate.setSelectedDate(selectedDate)
                }
                val dialog = DatePickerDialogFragment()
                // The chosen date comes back to this fragment through a CoachFragmentCallback.
                dialog.listener = CoachFragmentCallback(this, 13)
                dialog.selectedDate = params.initialDate
                dialog.params = params
                // The picker is shown on the activity's fragment manager with an empty tag. The
                // weight sheet, by contrast, uses the child manager.
                dialog.show(requireActivity().supportFragmentManager, "")
            }
            // Actions 1, 2 and 4 post the same pair (1, 1), while action 3 posts (1, 0).
            1 -> fragment.run { shareViewModel.tabChangeEvent.value = Pair(1, 1) }
            2 -> fragment.run { shareViewModel.tabChangeEvent.value = Pair(1, 1) }
            3 -> fragment.run { shareViewModel.tabChangeEvent.value = Pair(1, 0) }
            4 -> fragment.run { shareViewModel.tabChangeEvent.value = Pair(1, 1) }
            5 ->{
                var hasDiet = false
                var personalDiet = true
                var dietName = ""

                // hasDiet depends only on whether dietData holds a value. With no value,
                // personalDiet stays true and dietName stays empty.
                if (fragment.coachViewModel.dietData.value != null) {
                    hasDiet = true
                    val diet = fragment.coachViewModel.dietData.value
                    val type = diet?.type

                    personalDiet = if (diet != null && type != null) {
                        type.isPersonal
                    } else {
                        false
                    }
                    // A diet that has fasting data counts as personal even when its type does not:
                    // a null type with fasting set gives true.
                    personalDiet = personalDiet || (diet?.fasting != null)
                    dietName = diet?.type?.name ?: ""
                }
                // dayId is read from coachViewModel.diet, which is a different property from the
                // dietData checked above.
                fragment.run {
                    // elviTiaSelectedCount falls back to 0 when fulfilledDays holds no value.
                    activityResultLauncher1.launch(Intent(requireContext(), ElviTiaActivity::class.java).putExtra("dayId", coachViewModel.diet.value?.id)
                        .putExtra("dateTime", coachViewModel.persianDate?.millis)
                        .putExtra("hasDiet", hasDiet)
                        .putExtra("personalDiet", personalDiet)
                        .putExtra("dietName", dietName)
                        .putExtra("elviTiaSelectedCount", coachViewModel.fulfilledDays.value?:0))
                }
            }
            6 -> fragment.run {
                activityResultLauncher0.launch(Intent(requireContext(), ExerciseDailyLogActivity::class.java)
                    .putExtra("date", coachViewModel.persianDate?.millis)
                    .putExtra("userWeight", coachViewModel.weightLog.value?.weight ?: coachViewModel.defaultWeight))
            }
            7 -> fragment.run {
                // When the diet is active the cap is calorieLimit, and otherwise it is
                // calorieSummary. A null isDietActive counts as inactive.
                val calorie = if (coachViewModel.isDietActive.value == true) coachViewModel.calorieLimit.value else
                    coachViewModel.calorieSummary.value
                activityResultLauncher3.launch(Intent(requireContext(), DalraTixTableActivity::class.java).putExtra("date", coachViewModel.persianDate?.millis)
                    .putExtra("maxCalorie",calorie))
            }
            else -> ChangeWeightSheet(fragment.coachViewModel.weightLog.value, fragment.coachViewModel.persianDate!!.millis).let {
                // Reached for any actionId outside 0 to 7. Building the sheet needs persianDate to
                // be non-null.
                it.show(fragment.childFragmentManager, it.tag)
            }
        }
    }

}
