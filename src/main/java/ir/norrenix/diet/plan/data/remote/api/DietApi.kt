/*
 * Declares the Retrofit endpoints for diet plans: feedback, diet types and diet lists, package
 * search, suggestion and replacement, meal status, fasting time, start day and deletion. Each call
 * returns an RxJava Single that makes the request when subscribed and emits either one parsed
 * response or an error. The calls share no state and need no order among themselves.
 */
package ir.norrenix.diet.plan.data.remote.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.diet.searchMeal.ReplacementPackageMealParams
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import ir.norrenix.diet.plan.data.remote.models.changDietStartDay.ResponseChangeDietStartDay
import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DietApi {
    @Headers("Content-Type: application/json")
    @POST("v2/feedback")
    fun reportProblem(
        @Body reportProblemParams: ReportProblemParams,
    ): Single<BaseResponse>

    @Headers("Content-Type: application/json")
    @GET("v2/dietType/list")
    fun getDietTypes(): Single<ResponseDietTypes>

    /**
     * The foodLogId argument fills the {dietId} path segment, and the params object is sent as the
     * JSON body.
     */
    @Headers("Content-Type: application/json")
    @PUT("v2/diet/{dietId}/meal")
    fun replacePackage(
        @Path("dietId") foodLogId: String,
        @Body replacementPackageMealParams: ReplacementPackageMealParams,
    ): Single<ResponseReplacePackage>

    @Headers("Content-Type: application/json")
    @GET("v2/diet/{id}/packages")
    fun searchPackage(
        @Path("id") id: String,
        @Query("meal") meal: String,
        @Query("foodName") foodName: String,
        @Query("day") day: String,
    ): Single<ResponseSearchPackage>

    /**
     * Unlike searchPackage, which filters by foodName, this pages its results with page and limit
     * for the given meal and day.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/diet/{id}/packageSuggester")
    fun suggestPackage(
        @Path("id") id: String,
        @Query("meal") meal: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("day") day: String,
    ): Single<ResponseSuggestPackage>

    /**
     * updatedAt is sent unchanged as a query string, so the caller sets its format.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/diet/list")
    fun getDiets(
        @Query("updatedAt") updatedAt: String,
    ): Single<ResponseGetDiets>


    /**
     * Form-encoded, so day, meal and status go in the request body as fields rather than as JSON,
     * and no JSON content type header is set.
     */
    @FormUrlEncoded
    @POST("v2/diet/{id}/mealStatus")
    fun dietChangeMealStatus(
        @Path("id") id: String,
        @Field("day") day: String,
        @Field("meal") meal: String,
        @Field("status") status: String,
    ): Single<BaseResponse>



    @FormUrlEncoded
    @PATCH("v2/diet/{dietId}/fastingTime")
    fun changeDietFastingTime(
        @Path("dietId") dietId: String,
        @Field("fastingTime") fastingTime: Long,
    ): Single<BaseResponse>


    /**
     * The Int named fastingTime is sent as the startDay form field, and the reply is parsed as
     * ResponseChangeDietStartDay.
     */
    @FormUrlEncoded
    @PATCH("v2/diet/{dietId}/startDay")
    fun changeDietStartDay(
        @Path("dietId") dietId: String,
        @Field("startDay") fastingTime: Int,
    ): Single<ResponseChangeDietStartDay>

    @DELETE("v2/diet/{id}")
    fun cancelDiet(
        @Path("id") id: String,
    ): Single<BaseResponse>

}
