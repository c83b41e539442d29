/*
 * Handles taps on the activity-level screen's forward and back buttons, with the state given at
 * construction choosing the branch. Forward on a personal diet builds difficulty parameters from
 * the fragment's view model and stored preferences and asks the presenter for difficulty, whose
 * reply is handled in showDifficulty. Forward on any other diet saves the overview directly.
 */
package app.diet.edit

import android.view.View
import app.prefs.UserPreferences
import dorlaVik.presenter.DorlaVikOverviewPresenter
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams

class ActivityLevelClickListener(private val fragmentRef: ActivityLevelFragment, private val state: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (state) {
            FORWARD_BUTTON -> {
                val vm = fragmentRef.dorlaVikOverviewViewModel
                // The `!!` throws if dietType or its isPersonal flag is null.
                // dorlaVikOverviewViewModel is lateinit, so showOverview must already have run
                // before forward is tapped.
                if (vm.dietType?.isPersonal!!) {
                    (fragmentRef.presenter as DorlaVikOverviewPresenter).fetchDifficulty(
                            DifficultyParams(
                                    vm.weight!!,
                                    UserPreferences.getInstance(fragmentRef.requireContext()).getHeight(0),
                                    UserPreferences.getInstance(fragmentRef.requireContext()).prefs.getString("gender", "-")!!,
                                    UserPreferences.getInstance(fragmentRef.requireContext()).prefs.getString("birthday", "0")!!.toLong(),
                                    vm.target?.goal!!,
                                    vm.activityLevel?.level!!,
                                    vm.pregnancyStartDate?.toLong(),
                                    vm.breastfeedingStartDate?.toLong()
                            )
                    )
                }
                else {
                    (fragmentRef.presenter as DorlaVikOverviewPresenter).saveDietOverview(fragmentRef.dorlaVikOverviewViewModel)
                }
            }
            else ->{
                // Every state other than FORWARD_BUTTON, BACK_BUTTON included, goes back.
                fragmentRef.activity?.onBackPressed()
            }
        }
    }

    companion object {
        internal val FORWARD_BUTTON : Int= 0
        internal val BACK_BUTTON : Int= 1
    }
}
