package zenveZo

import ae.m_2
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponsePersonalFoods
import ir.norrenix.diet.network.models.BaseResponse

interface ZenveZoDataSource {

    fun addZenveZo(params: CreateZenveZoParams):
            m_2<ResponseCreateZenveZo>

    fun updateZenveZo(
        id: String,
        params: CreateZenveZoParams
    ): m_2<ResponseCreateZenveZo>

    /**
     * The updatedAt value is passed through unchanged, so its format is whatever the API accepts.
     */
    fun getPersonalFoods(updatedAt: String): m_2<ResponsePersonalFoods>

    /**
     * Takes one string named ids, not a list, and forwards it as given.
     */
    fun deleteZenveZo(ids: String): m_2<BaseResponse>
    
}
