/*
 * Click handler for DifficultyFragment whose kind picks the action. Kind 0 asks the presenter to
 * save the fragment's overview view model. Any other kind shows the progress view and submits
 * DifficultyParams, which are built from that view model and from values stored in
 * UserPreferences.
 */
package app.diet.activitylevel

import android.view.View
import app.prefs.UserPreferences
import dorlaVik.presenter.DifficultyPresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.utils.ProgressView

class DifficultyClickListener(private val owner: DifficultyFragment, private val kind: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
      (owner.presenter as DifficultyPresenter).saveOverview(owner.viewModel!!)

      }
      else -> {
        val progressView = owner.requireView().findViewById<ProgressView>(R.id.progressView)
        progressView.showProgress()
        val presenter: DifficultyPresenter = owner.presenter as DifficultyPresenter
        val viewModel: DorlaVikOverviewViewModel = owner.viewModel!!
        // Weight, target goal and activity level are all forced non-null with !!, so the click
        // throws if the view model lacks any of them.
        val weight: Float = viewModel.weight!!
        val userPreferences = UserPreferences.getInstance(
          owner.requireContext()
        )
        // Gender defaults to "-" and birthday to "0" before being parsed as a Long, so a stored
        // non-numeric birthday throws here. The pregnancy and breastfeeding start dates stay null
        // when absent.
        presenter.submitDifficulty(
          DifficultyParams(
            weight,
            userPreferences.getHeight(0),
            userPreferences.prefs.getString("gender", "-")!!,
            userPreferences.prefs.getString("birthday", "0")!!.toLong(),
            viewModel.target?.goal!!,
            viewModel.activityLevel?.level!!,
            viewModel.pregnancyStartDate?.toLong(),
            viewModel.breastfeedingStartDate?.toLong()
          )
        )
      }
    }
  }
}
