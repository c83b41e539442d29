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
    /**
     * Every mode shows the progress view before the load starts. The cast throws
     * ClassCastException if activity.presenter is not a DietDataPresenter.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (activity.findCachedViewById(R.id.progressView) as ProgressView).showProgress()
                (activity.presenter as DietDataPresenter).loadHatedFoods()
            }
            1 -> {
                (activity.findCachedViewById(R.id.progressView) as ProgressView).showProgress()
                (activity.presenter as DietDataPresenter).loadDiseases()
            }
            2 -> {
                (activity.findCachedViewById(R.id.progressView) as ProgressView).showProgress()
                (activity.presenter as DietDataPresenter).loadDietStatus()
            }
            else -> {
                (activity.findCachedViewById(R.id.progressView) as ProgressView).showProgress()
                (activity.presenter as DietDataPresenter).loadUserLevel()
            }
        }
    }
}
