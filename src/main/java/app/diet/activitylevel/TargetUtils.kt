/*
 * Returns the view model's target id, and throws if target is null.
 */
package app.diet.activitylevel

import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel

fun getTargetId(model: DorlaVikOverviewViewModel): Int {
    return model.target!!.id
}
