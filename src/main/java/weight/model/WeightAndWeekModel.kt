/*
 * Pairs an optional week with an optional weight log, both defaulting to null.
 */
package weight.model

import app.calorie.model.WeekModel
import app.weight3.WeightLogEntity

data class WeightAndWeekModel(
    val week: WeekModel? = null,
    val weight: WeightLogEntity? = null
)
