/*
 * Function object that ignores its Boolean argument and asks the held PlanFragment to open the
 * held diet type.
 */
package app.diet.activitylevel

import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

class DietTypeSelectLambda(
  private val fragment: PlanFragment,
  private val dietType: DietType
) : Function1<Boolean, Unit> {
  override operator fun invoke(value: Boolean) {
    fragment.openDietTypeFragment(dietType)
  }
}
