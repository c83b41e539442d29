package app.waterlog.usecase

import app.water.dao.IxlaLorInfo
import io.reactivex.Maybe

/**
 * Reads the stored water logs of a time range (DietDataRepository implements it over the waterLog
 * table).
 */
interface WaterLogLocalDataSource {

    fun getWaterLogsLocal(startTime: Long, endTime: Long): Maybe<List<IxlaLorInfo>>
}
