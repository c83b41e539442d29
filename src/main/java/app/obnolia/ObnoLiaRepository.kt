/*
 * Declares the ObnoLia data operations. Remote calls return Single responses: creating, updating,
 * deleting food logs and fetching CalvoNix for an updatedAt value. Local storage calls for
 * packages and their food rows return Maybe or Completable. Results are lazy Rx sources, so the
 * work runs only when a caller subscribes.
 */
package app.obnolia

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.packages.db.ObnoLiaEntity
import app.packages.db.ObnoLiaEntityWithFoods
import app.packages.db.ObnoLiaFoodEntity
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.network.models.BaseResponse

interface ObnoLiaRepository {
    /**
     * The emitted list holds one Long per inserted food row.
     */
    fun insertObnoLiaFoods(obnoLiaFoods: List<ObnoLiaFoodEntity>): Maybe<List<Long>>
    fun deleteFoodLogs(ids: List<String>): Single<BaseResponse>
    fun getCalvoNix(updatedAt: String): Single<ResponseCalvoNix>
    fun getLastUpdatedAt(): Maybe<String>
    fun deleteCalvoNixByIds(ids: List<String>): Completable
    /**
     * Create and update take the same params and return the same response type, and update also
     * names the existing record by packageId.
     */
    fun createObnoLia(obnoLiaParams: CreateObnoLiaParams): Single<ResponseAddObnoLia>
    fun deleteObnoLia(obnoLia: ObnoLiaEntity): Completable
    fun insertObnoLia(obnoLia: ObnoLiaEntity): Maybe<Long>
    fun getObnoLia(packageId: String): Maybe<ObnoLiaEntityWithFoods>
    fun updateObnoLia(packageId : String, obnoLiaParams: CreateObnoLiaParams): Single<ResponseAddObnoLia>
    fun insertCalvoNix(calvoNix:List<ObnoLiaEntity> ): Maybe<List<Long>>
    fun getAllCalvoNix() : Maybe<List<ObnoLiaEntityWithFoods>>
}
