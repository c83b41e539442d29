/*
 * Implements ObnoLiaRepository by delegation only. Server calls go to ObnoLiaApi, package rows to
 * ObnoLiaDao and food rows to ObnoLiaFoodDao. No results are cached, merged or retried here, and
 * no scheduler is applied, so threading is set by whoever subscribes.
 */
package app.obnolia

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.packages.db.ObnoLiaDao
import app.packages.db.ObnoLiaEntity
import app.packages.db.ObnoLiaEntityWithFoods
import app.packages.db.ObnoLiaFoodDao
import app.packages.db.ObnoLiaFoodEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.DeleteFoodLogParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.api.ObnoLiaApi
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.network.models.BaseResponse

class ObnoLiaRepositoryImpl(val obnoLiaApi: ObnoLiaApi,
    val obnoLiaDao: ObnoLiaDao,
    val obnoLiaFoodDao: ObnoLiaFoodDao)  : ObnoLiaRepository {
    override fun insertObnoLiaFoods(obnoLiaFoods: List<ObnoLiaFoodEntity>): Maybe<List<Long>> {
        return  obnoLiaFoodDao.insertAll(obnoLiaFoods)
    }

    override fun getAllCalvoNix(): Maybe<List<ObnoLiaEntityWithFoods>> {
        // The typed map { it } only re-types the DAO's emission as List<ObnoLiaEntityWithFoods>
        // and leaves the elements unchanged.
        return  obnoLiaDao.getAllPackages().map<List<ObnoLiaEntityWithFoods>> { it }
    }

    override fun deleteFoodLogs(ids: List<String>): Single<BaseResponse> {
        // The ids are wrapped in DeleteFoodLogParams and sent to the server, and no local rows are
        // removed here.
        return obnoLiaApi.deleteFoodLog(DeleteFoodLogParams(ids))
    }

    override fun insertCalvoNix(calvoNix: List<ObnoLiaEntity>): Maybe<List<Long>> {
        return obnoLiaDao.insertAll(calvoNix)
    }

    override fun updateObnoLia(
        packageId: String,
        obnoLiaParams: CreateObnoLiaParams
    ): Single<ResponseAddObnoLia> {
        return obnoLiaApi.updateObnoLia(packageId,obnoLiaParams)
    }

    override fun getObnoLia(packageId: String): Maybe<ObnoLiaEntityWithFoods> {
        return  obnoLiaDao.getPackage(packageId)
    }

    override fun insertObnoLia(obnoLia: ObnoLiaEntity): Maybe<Long> {
        return  obnoLiaDao.insert(obnoLia)
    }

    override fun deleteObnoLia(obnoLia: ObnoLiaEntity): Completable {
        return  obnoLiaDao.delete(obnoLia)
    }

    override fun createObnoLia(obnoLiaParams: CreateObnoLiaParams):  Single<ResponseAddObnoLia> {
        return obnoLiaApi.createObnoLia(obnoLiaParams)
    }

    override fun deleteCalvoNixByIds(ids: List<String>): Completable {
        // deletePackages receives a new mutable copy of ids, not the caller's list.
        return  obnoLiaDao.deletePackages(ids.toMutableList())
    }

    override fun getLastUpdatedAt(): Maybe<String>{
        // The value comes from the DAO's getCurrentPackageId query, and whatever that query emits
        // is returned as the last updatedAt.
        return  obnoLiaDao.getCurrentPackageId()
    }

    override fun getCalvoNix(updatedAt: String): Single<ResponseCalvoNix> {
        // updatedAt is passed through to the API unchanged.
        return obnoLiaApi.getCalvoNix(updatedAt)
    }
}
