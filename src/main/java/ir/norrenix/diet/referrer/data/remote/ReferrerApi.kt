/*
 * Retrofit declaration of the referral endpoint, returning a single RxJava emission of the parsed
 * referrer response.
 */
package ir.norrenix.diet.referrer.data.remote

import io.reactivex.Single
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface ReferrerApi {
    @GET("v2/referral")
    @Headers("Content-Type: application/json")
    fun getUserReferrers(): Single<ReferrerUsersResponse>
}
