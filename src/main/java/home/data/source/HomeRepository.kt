/*
 * Declares suspend operations over stored grocery rows of type GroceryEntity and over home data,
 * membership and search, exchanged as network models or BaseResponse. Callers must invoke them
 * from a coroutine.
 */
package home.data.source

import grocery.dao.GroceryEntity
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseGroceryCategory
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseSearchFoodByGrocery
import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import ir.norrenix.diet.home.data.remote.models.members.ParamsRemoveUserFromHome
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import ir.norrenix.diet.network.models.BaseResponse

interface HomeRepository {
    suspend fun findGroceriesByIds(ids: List<String>): List<GroceryEntity>
    /**
     * Returns a nullable count, not a list, so callers need a branch for null.
     */
    suspend fun deleteGroceriesByIds(ids: List<String>): Int?
    suspend fun getGroceryCategory(): ResponseGroceryCategory?
    suspend fun saveGroceries(groceries: List<GroceryEntity>): List<Long>
    /**
     * Six of the ten methods return nullable types, this one included, so callers cannot count on
     * a body even though the implementation narrows these returns to non-null.
     */
    suspend fun getHomeById(homeId: String): ResponseHomeDetail?
    suspend fun getMyHome(): ResponseHomeDetail?
    suspend fun joinHome(item: ParamsJoinHome): BaseResponse
    suspend fun leaveHome(): BaseResponse
    suspend fun removeUserFromHome(item: ParamsRemoveUserFromHome): BaseResponse?
    suspend fun searchByGrocery(grocery: String): ResponseSearchFoodByGrocery?
}
