/*
 * Groups a required water record with integer week and year fields.
 */
package diet.water

import app.water.dao.IxlaLorInfo

data class WaterWeekModel(
    val week: Int,
    val year: Int,
    val water: IxlaLorInfo
)
