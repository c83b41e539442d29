/*
 * Declares Retrofit calls for food data, each giving an RxJava Single that emits one parsed
 * response or an error: a text search, a unit list requested with an updatedAt string, and a POST
 * that fetches foods by id.
 */
package ir.norrenix.diet.foodAndLog.food.data.remote.api

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FoodApi {

    @GET("v2/diet/searchFoods")
    @Headers("Content-Type: application/json")
    fun searchFood(@Query("query")query:String):Single<ResponseSearchFood>

    @GET("v2/food/foodUnit")
    @Headers("Content-Type: application/json")
    fun getJalnoRex(@Query("updatedAt")updateAt:String):Single<List<UnitId>>

    /**
     * Sends DietFoodsParams as the JSON body, so a null updatedAt is left out.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/diet/foods")
    fun dietFoods(@Body foodsReq: DietFoodsParams):Single<ResponseDietFoods>
}
