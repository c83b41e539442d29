/*
 * Declares a remote call that adds one weight entry for a date given as a Long, and emits the add
 * response once or an error.
 */
package weightlog.usecase

import io.reactivex.Single
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog

interface WeightLogApi2 {
    fun addWeightLog(weight: Float, date: Long): Single<ResponseAddWeightLog>
}
