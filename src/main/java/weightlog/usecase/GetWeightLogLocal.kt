package weightlog.usecase

import app.weight3.WeightLogEntity
import io.reactivex.Maybe

/**
 * Reads stored weight logs (DietDataRepository implements it over the weightLog table).
 */
interface GetWeightLogLocal {

    /** The logs whose date lies in [startDate, endDate]. */
    fun getWeightLogs(startDate: Long, endDate: Long): Maybe<List<WeightLogEntity>>

    fun getWeightLog(id: Long): Maybe<WeightLogEntity>
}
