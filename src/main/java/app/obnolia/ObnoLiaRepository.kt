package app.obnolia

import ae.a_2
import ae.f_2
import ae.m_2
import app.packages.db.ObnoLiaEntity
import app.packages.db.ObnoLiaEntityWithFoods
import app.packages.db.ObnoLiaFoodEntity
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Methods returning response models call the remote API. The others read or write the local
 * package tables.
 */
interface ObnoLiaRepository {
    fun insertObnoLiaFoods(obnoLiaFoods: List<ObnoLiaFoodEntity>): f_2<List<Long>>
    fun deleteFoodLogs(ids: List<String>): m_2<BaseResponse>
    fun getCalvoNix(updatedAt: String): m_2<ResponseCalvoNix>
    fun getLastUpdatedAt(): f_2<String>
    /**
     * Deletes local rows only; the server copy is left as it is.
     */
    fun deleteCalvoNixByIds(ids: List<String>): a_2
    /**
     * Creating or updating on the server does not store anything locally. Callers must insert the
     * response themselves.
     */
    fun createObnoLia(obnoLiaParams: CreateObnoLiaParams): m_2<ResponseAddObnoLia>
    fun deleteObnoLia(obnoLia: ObnoLiaEntity): a_2
    fun insertObnoLia(obnoLia: ObnoLiaEntity): f_2<Long>
    fun getObnoLia(packageId: String): f_2<ObnoLiaEntityWithFoods>
    /**
     * Sends the full params for an existing package id; the reply has the same shape as create.
     */
    fun updateObnoLia(packageId : String, obnoLiaParams: CreateObnoLiaParams): m_2<ResponseAddObnoLia>
    fun insertCalvoNix(calvoNix:List<ObnoLiaEntity> ): f_2<List<Long>>
    fun getAllCalvoNix() : f_2<List<ObnoLiaEntityWithFoods>>
}
