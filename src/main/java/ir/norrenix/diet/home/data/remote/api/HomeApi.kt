/*
 * Declares Retrofit endpoints for grocery categories and home membership as suspend functions, so
 * callers await each request in a coroutine and receive the body parsed into the response model;
 * paths are relative to the client's base URL.
 */
package ir.norrenix.diet.home.data.remote.api

import ir.norrenix.diet.home.data.remote.models.grocery.ResponseGroceryCategory
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseSearchFoodByGrocery
import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import ir.norrenix.diet.home.data.remote.models.members.ParamsRemoveUserFromHome
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {

    @GET("v2/grocerycategory/list")
    @Headers("Content-Type: application/json")
    suspend fun getGrocery(): ResponseGroceryCategory

    @GET("v2/grocerycategory/food/search")
    @Headers("Content-Type: application/json")
    suspend fun searchByGrocery(
        @Query("text") term: String,
    ): ResponseSearchFoodByGrocery

    @GET("v2/home")
    @Headers("Content-Type: application/json")
    suspend fun getMyHome(): ResponseHomeDetail

    @GET("v2/home/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getHomeById(
        @Path("id") id: String,
    ): ResponseHomeDetail

    @POST("v2/home")
    @Headers("Content-Type: application/json")
    suspend fun joinHome(
        @Body paramsJoinHome: ParamsJoinHome,
    ): BaseResponse

    @DELETE("v2/home/leave")
    suspend fun leaveHome(): BaseResponse

    @HTTP(method = "DELETE", path = "home/remove", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun removeUserFromHome(
        @Body paramsRemoveUserFromHome: ParamsRemoveUserFromHome,
    ): BaseResponse
}
