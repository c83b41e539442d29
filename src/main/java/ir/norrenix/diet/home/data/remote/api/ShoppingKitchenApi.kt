/*
 * Declares the Retrofit endpoints for the shopping list and the kitchen, which mirror each other:
 * each has a most-used list, a full list, a bulk add, an update by id and a bulk delete. Add and
 * update send ShoppingListFoodItem bodies for both, so the kitchen calls share the shopping-list
 * item model. All calls are suspend functions run from a coroutine.
 */
package ir.norrenix.diet.home.data.remote.api

import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseAddKitchenItem
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseKitchenList
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseShoppingList
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ShoppingKitchenApi {

    @GET("v2/kitchen/mostUsed")
    @Headers("Content-Type: application/json")
    suspend fun getKitchenMostUsed(): ResponseKitchenList

    @GET("v2/kitchen")
    @Headers("Content-Type: application/json")
    suspend fun getKitchenList(): ResponseKitchenList

    @GET("v2/shoppingList/mostUsed")
    @Headers("Content-Type: application/json")
    suspend fun getShoppingListMostUsed(): ResponseShoppingList

    @GET("v2/shoppingList")
    @Headers("Content-Type: application/json")
    suspend fun getShoppingList(): ResponseShoppingList

    @POST("v2/shoppingList")
    @Headers("Content-Type: application/json")
    suspend fun addShoppingListItems(
        @Body shoppingListFoodItem: List<ShoppingListFoodItem>,
    ): ResponseAddShoppingListItem

    @POST("v2/kitchen")
    @Headers("Content-Type: application/json")
    suspend fun addKitchenItems(
        @Body KitchenFoodItem: List<ShoppingListFoodItem>,
    ): ResponseAddKitchenItem

    @PUT("v2/shoppingList/{id}")
    @Headers("Content-Type: application/json")
    suspend fun updateShoppingListItem(
        @Path("id") consumedId: String,
        @Body body: ShoppingListFoodItem,
    ): BaseResponse

    @PUT("v2/kitchen/{id}")
    @Headers("Content-Type: application/json")
    suspend fun updateKitchenItem(
        @Path("id") consumedId: String,
        @Body body: ShoppingListFoodItem,
    ): BaseResponse

    @HTTP(method = "DELETE", path = "v2/shoppingList", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun deleteShoppingListItem(
        @Body body: List<String>,
    ): BaseResponse

    @HTTP(method = "DELETE", path = "v2/kitchen", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun deleteKitchenItem(
        @Body body: List<String>,
    ): BaseResponse
}
