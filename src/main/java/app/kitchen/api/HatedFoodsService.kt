package app.kitchen.api

import ae.m_2
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods

interface HatedFoodsService {
    /**
     * Returns the HatedFoods list for one diet id, wrapped in m_2.
     */
    fun fetchHatedFoods(dietId: String): m_2<List<HatedFoods>>
}
