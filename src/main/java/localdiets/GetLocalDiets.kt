package localdiets

import app.model.diet.DietWithMealRatioList
import io.reactivex.Maybe

/**
 * The stored diet that runs at the given time, with its meal ratios; empty when none does.
 */
interface GetLocalDiets {
    fun getLastDiet(time: Long): Maybe<DietWithMealRatioList>
}
