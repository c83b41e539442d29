/*
 * Declares the remote operations for personal foods, each returning an RxJava Single that emits
 * one response or an error: create, update by id, fetch by an updatedAt string, and delete by a
 * single ids string.
 */
package zenveZo

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponsePersonalFoods
import ir.norrenix.diet.network.models.BaseResponse

interface ZenveZoDataSource {

    fun addZenveZo(params: CreateZenveZoParams):
            Single<ResponseCreateZenveZo>

    fun updateZenveZo(
        id: String,
        params: CreateZenveZoParams
    ): Single<ResponseCreateZenveZo>

    fun getPersonalFoods(updatedAt: String): Single<ResponsePersonalFoods>

    fun deleteZenveZo(ids: String): Single<BaseResponse>
    
}
