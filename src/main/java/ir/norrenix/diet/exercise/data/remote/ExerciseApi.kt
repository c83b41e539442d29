/*
 * Retrofit endpoints for exercise logs: search by name, batch add, patch one log and bulk delete.
 * Each call returns an RxJava Single, so no request is sent until it is subscribed.
 */
package ir.norrenix.diet.exercise.data.remote

import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.EditActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import ir.norrenix.diet.exercise.data.remote.models.ResponseSearchExercise
import ir.norrenix.diet.exercise.data.remote.models.ResponseUpdateActivityLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.DeleteFoodLogParams
import ir.norrenix.diet.network.models.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface ExerciseApi {
    /**
     * The search text is sent as the name query parameter.
     */
    @GET("v2/exercise/search")
    @Headers("Content-Type: application/json")
    fun search(@Query(value = "name") exercise: String): Single<ResponseSearchExercise>

    /**
     * Takes a list, so several logs are created in one POST with a JSON array body.
     */
    @POST("v2/personal/exercise")
    @Headers("Content-Type: application/json")
    fun addActivityLog(@Body activity: List<AddActivityLogParams>): Single<ResponseAddActivityLog>

    /**
     * The log id is sent twice: in the URL path and in the body's id field.
     */
    @PATCH("v2/personal/exercise/{id}")
    @Headers("Content-Type: application/json")
    fun updateActivityLog(
            @Path("id") id: String,
            @Body activity: EditActivityLogParams
    ):Single<ResponseUpdateActivityLog>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody = true sends the delete parameters in the request body.
     */
    @HTTP(method = "DELETE", path = "v2/personal/exercise", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteActivityLogs(@Body deleteFoodLogParams: DeleteFoodLogParams): Single<BaseResponse>
}
