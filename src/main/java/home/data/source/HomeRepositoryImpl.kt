/*
 * Implements HomeRepository by passing each call on unchanged to one of two collaborators. The
 * grocery find, delete and save methods go to a GroceryDao, while the category, home, membership
 * and search methods go to HomeApi. No state is kept and nothing is cached, so every result, and
 * any thrown error, comes straight from the delegate. Several overrides narrow the interface's
 * nullable returns to non-null, which Kotlin allows for return types.
 */
package home.data.source

import grocery.dao.GroceryDao
import grocery.dao.GroceryEntity
import ir.norrenix.diet.home.data.remote.api.HomeApi
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseGroceryCategory
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseSearchFoodByGrocery
import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import ir.norrenix.diet.home.data.remote.models.members.ParamsRemoveUserFromHome
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Both dependencies are supplied by the caller; the class builds neither itself.
 */
class HomeRepositoryImpl constructor(
    private val homeApi: HomeApi,
    private val groceryEntityDao: GroceryDao
) : HomeRepository {
    override suspend fun findGroceriesByIds(ids: List<String>): List<GroceryEntity> {
        return groceryEntityDao.getGroceriesByIds(ids)
    }

    /**
     * The value comes straight from countGroceriesByIds: how many of the ids are stored.
     */
    override suspend fun deleteGroceriesByIds(ids: List<String>): Int? {
        return groceryEntityDao.countGroceriesByIds(ids)
    }

    override suspend fun getGroceryCategory(): ResponseGroceryCategory {
        return homeApi.getGrocery()
    }

    override suspend fun saveGroceries(
        groceries: List<GroceryEntity>
    ): List<Long> {
        // Returns whatever insertAll yields for the batch, passed through without checking its
        // size against the input list.
        return groceryEntityDao.insertAll(groceries)
    }

    override suspend fun getHomeById(homeId: String): ResponseHomeDetail {
        return homeApi.getHomeById(homeId)
    }

    override suspend fun getMyHome(): ResponseHomeDetail {
        return homeApi.getMyHome()
    }

    override suspend fun joinHome(item: ParamsJoinHome): BaseResponse {
        return homeApi.joinHome(item)
    }

    override suspend fun leaveHome(): BaseResponse {
        return homeApi.leaveHome()
    }

    override suspend fun removeUserFromHome(item: ParamsRemoveUserFromHome): BaseResponse {
        return homeApi.removeUserFromHome(item)
    }

    override suspend fun searchByGrocery(grocery: String): ResponseSearchFoodByGrocery {
        return homeApi.searchByGrocery(grocery)
    }
}
