/*
 * An action that, when run, recalculates meal calories from the food list held by a shared
 * reference.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import kotlin.jvm.internal.Ref

class FoodListSubmitAction(
    val viewModel: CoachFragmentViewModel,
    val foodsRef: Ref.ObjectRef<List<Food>>
) : () -> Unit {

    override fun invoke() {
        // The element is read when invoke runs, so a list placed in the reference after
        // construction is the one used.
        viewModel.calcMealCalories(foodsRef.element)
    }
}
