/*
 * Holds an optional week and an optional water record, both defaulting to null.
 */
package diet.water

import app.calorie.model.WeekModel
import app.water.dao.IxlaLorInfo

data class WaterAndWeekModel(
    val week: WeekModel? = null,
    val water: IxlaLorInfo? = null
)
