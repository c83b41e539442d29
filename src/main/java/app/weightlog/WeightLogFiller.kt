/*
 * Builds one WeightLog per day over a range, overlays stored entries on matching days and marks
 * them sent, and carries weights forward into the other days; with no stored entries every day
 * keeps startWeight.
 */
package app.weightlog

import app.diet.util.DateUtils
import app.weight3.WeightLogEntity
import io.reactivex.functions.Function
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import io.reactivex.Maybe

class WeightLogFiller(
    private val days: Int,
    private val backward: Boolean,
    private val startDate: Long,
    private val startWeight: Float
) : Function<List<WeightLogEntity>, Maybe<List<WeightLog>>> {

    override fun apply(dbWeights: List<WeightLogEntity>): Maybe<List<WeightLog>> {
        val logs = ArrayList<WeightLog>()
        val empty = dbWeights.isEmpty()

        // If backward is false, days run from startDate minus days-1 through startDate; if true,
        // from startDate plus 1 through startDate plus days.
        for (i in 0 until days) {
            val date = if (!backward) {
                DateUtils.addDaysToStartOfDay(startDate, -(days - i - 1))
            } else {
                DateUtils.addDaysToStartOfDay(startDate, i + 1)
            }
            val log = WeightLog(date.toString(), if (empty) startWeight else 0f, date, "", "", false)
            logs.add(log)
        }

        logs.sortedWith(DateComparator())

        // a day without a stored entry takes the weight of the day before it
        for (db in dbWeights) {
            // With startWeight 70 and one entry of 72 on the middle of three days, this pass gives
            // 70, 72, 72.
            logs.forEachIndexed { index, base ->
                val prevWeight = if (index == 0) startWeight else logs[index - 1].weight
                if (DateUtils.getStartOfDay(db.date) == base.date) {
                    base.weight = db.weight
                    base.isSend = true
                } else {
                    if (!base.isSend!!) {
                        base.weight = prevWeight
                    }
                }
            }
        }

        return io.reactivex.Maybe.just(logs)
    }
}
