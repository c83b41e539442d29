/*
 * Turns clicks on views of a DifficultyEditFragment into calls on that fragment's presenter, using
 * the action fixed at construction to choose the call. The submit branch builds a DifficultyParams
 * from two sources: weight, goal and activity level come from the fragment's overview view model,
 * and height, gender and birthday come from UserPreferences.
 */
package app.diet.edit

import android.view.View
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import app.prefs.UserPreferences

// action 0 saves the overview, 1 goes back, anything else submits the difficulty request
class ClickDispatcher(private val fragment: DifficultyEditFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(fragment) {
                    presenter.saveOverview(dorlaVikOverviewViewModel)
                }
            }
            1 -> {
                with(fragment) {
                    activity?.onBackPressed()
                }
            }
            else -> {
                with(fragment) {
                    // Progress is shown before the inputs are read, so if any !! below throws, the
                    // request is never sent.
                    progressView?.showProgress()
                    // Each !! throws on null, so this branch expects weight, target goal and
                    // activity level to be filled before the click.
                    val weight = dorlaVikOverviewViewModel.weight!!
                    // Height falls back to 0 when none is stored.
                    val height = UserPreferences.getInstance(requireContext()).getHeight(0)
                    val gender = UserPreferences.getInstance(requireContext()).prefs.getString("gender", "-")!!
                    // The stored birthday text is parsed with toLong, which throws
                    // NumberFormatException if the text is not a whole number; the default "0"
                    // parses to 0.
                    val age = UserPreferences.getInstance(requireContext()).prefs.getString("birthday", "0")!!.toLong()
                    val goal = dorlaVikOverviewViewModel.target?.goal!!
                    val activityLevel = dorlaVikOverviewViewModel.activityLevel?.level!!
                    presenter.submitDifficulty(
                            DifficultyParams(
                                    weight,
                                    height,
                                    gender,
                                    age,
                                    goal,
                                    activityLevel
                            )
                    )
                }
            }
        }
    }
}
