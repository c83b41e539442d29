package weightlog

import app.weight3.WeightLogEntity
import io.reactivex.Maybe

/**
 * Writes one weight log to the local table; the result is its row id.
 */
interface AddWeightLogLocal {
    fun insertWeightLog(weightLog: WeightLogEntity): Maybe<Long>
}
