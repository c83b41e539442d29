package weightlog

import app.weight3.WeightLogEntity
import io.reactivex.Completable

/**
 * Rewrites one stored weight log.
 */
interface UpdateWeightLogLocal {
    fun update(weightLog: WeightLogEntity): Completable
}
