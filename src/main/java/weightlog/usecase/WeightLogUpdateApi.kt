package weightlog.usecase

import ae.m_2
import ir.norrenix.diet.network.models.BaseResponse

interface WeightLogUpdateApi {
    /**
     * The record id is a String, and the weight stays a Float.
     */
    fun updateWeightLog2(id: String, weight: Float): m_2<BaseResponse>
}
