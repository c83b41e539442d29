package app.kitchen.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods

interface HatedFoodsService {
    /**
     * Returns the HatedFoods list for one diet id, wrapped in Single.
     */
    fun fetchHatedFoods(dietId: String): Single<List<HatedFoods>>
}
