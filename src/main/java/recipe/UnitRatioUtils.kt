/*
 * Scales an amount by the array's ratio, e.g. 2.5 × 4 gives 10; a null array throws.
 */
package recipe

import ir.norrenix.diet.recipe.data.remote.models.detail.FoodUnitRatioArray

object UnitRatioUtils {
   fun scaleByRatio(ratioArray: FoodUnitRatioArray?, amount: Float): Float {
        return ratioArray!!.ratio * amount
    }
}
