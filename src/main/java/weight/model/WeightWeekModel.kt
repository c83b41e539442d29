/*
 * Ties a weight log entry to a week number and a year.
 */
package weight.model

import app.weight3.WeightLogEntity

data class WeightWeekModel(val week: Int, val year: Int, val weight: WeightLogEntity)
