/*
 * Retrofit posts a RecipeDetails as JSON to track/purchase, and the Single emits the untyped
 * response body or an error.
 */
package ir.norrenix.diet.network.takhfifan

import model.recipe.RecipeDetails
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

interface TakhfifanApi {
    @Headers("Content-Type: application/json")
    @POST("track/purchase")
    fun addLog(@Body recipeDetails: RecipeDetails): Single<Any>
}
