/*
 * Handles a click by showing the activity's progress view and then asking its presenter to load
 * one data set, chosen by the mode fixed at construction. Mode 0 loads hated foods, 1 diseases, 2
 * diet status, and any other value the user level. Each branch casts the presenter to
 * DietDataPresenter, so a presenter of another type throws ClassCastException.
 */
package app.diet.generate

import android.view.View
import dorlaVik.presenter.DietDataPresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.utils.ProgressView

class DorlaVikClickListener(
    private val activity: DorlaVikActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.findViewById<ProgressView>(R.id.progressView).showProgress()
                (activity.presenter as DietDataPresenter).loadHatedFoods()
            }
            1 -> {
                activity.findViewById<ProgressView>(R.id.progressView).showProgress()
                (activity.presenter as DietDataPresenter).loadDiseases()
            }
            2 -> {
                activity.findViewById<ProgressView>(R.id.progressView).showProgress()
                (activity.presenter as DietDataPresenter).loadDietStatus()
            }
            else -> {
                activity.findViewById<ProgressView>(R.id.progressView).showProgress()
                (activity.presenter as DietDataPresenter).loadUserLevel()
            }
        }
    }
}
