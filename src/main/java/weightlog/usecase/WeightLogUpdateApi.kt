/*
 * Declares a remote call that changes the weight of the entry with the given String id, and emits
 * a single base response.
 */
package weightlog.usecase

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse

interface WeightLogUpdateApi {
    fun updateWeightLog(id: String, weight: Float): Single<BaseResponse>
}
