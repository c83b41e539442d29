/*
 * Contract that renders a nullable list of target view models.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel

interface TargetCallback : BaseDietCallback {
    fun showTargets(result: List<TargetViewModel>?)
}
