/*
 * Declares the Retrofit endpoints for FAQ categories, subcategory questions, search, impressions
 * and votes, plus the user's support tickets and their unread badge count. Each method returns an
 * RxJava Single that emits one parsed response or an error. The calls share no state and need no
 * set order.
 */
package ir.norrenix.diet.faq.data.remote.api

import io.reactivex.Single

import ir.norrenix.diet.faq.data.remote.models.ResponseDeleteFaqVote
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqCategories
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqSubCategory
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqVote
import ir.norrenix.diet.faq.data.remote.models.ResponseSearchFaq
import ir.norrenix.diet.faq.data.remote.models.ResponseSupportUnreadTicketCount
import ir.norrenix.diet.faq.data.remote.models.ResponseTicketsList
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.network.models.BaseResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FaqApi {

    @Headers("Content-Type: application/json")
    @GET("v2/faq/category/list")
    fun getCategoriesList(): Single<ResponseFaqCategories>

    @Headers("Content-Type: application/json")
    @GET("v2/faq/getFAQBySubcategory/{id}")
    fun getSubCategories(@Path("id") id: String): Single<ResponseFaqSubCategory>

    @Headers("Content-Type: application/json")
    @GET("v2/faq/search")
    fun search(@Query("query") query: String): Single<ResponseSearchFaq>


    /**
     * Records an impression for the FAQ whose id fills the path, and returns only the generic
     * BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/faq/{id}/impression")
    fun impression(@Path("id") id: String): Single<BaseResponse>

    /**
     * Sends isLiked as a form field, so this call uses form encoding instead of the JSON
     * Content-Type header; deleteVote below removes the vote on the same path.
     */
    @FormUrlEncoded
    @POST("v2/faq/{id}/vote")
    fun vote(@Path("id") id: String, @Field("isLiked") isLiked: Boolean): Single<ResponseFaqVote>

    @DELETE("v2/faq/{id}/vote")
    fun deleteVote(@Path("id") id: String): Single<ResponseDeleteFaqVote>

    @Headers("Content-Type: application/json")
    @GET("v2/supportTicket/user")
    fun getTickets(): Single<ResponseTicketsList>

    @FormUrlEncoded
    @POST("v2/supportTicket/user")
    fun createTickets(@Field("text") text: String,
                      @Field("faqId") faqId: String?): Single<SuppotTicketsItem>

    /**
     * A null userReaction or readByUser is left out of the form, so one can be updated without
     * sending the other.
     */
    @FormUrlEncoded
    @PUT("v2/supportTicket/user/{id}")
    fun updateTicket(@Path("id") id: String,
                      @Field("userReaction") userReaction: String?,
                      @Field("readByUser") readByUser: Boolean?): Single<SuppotTicketsItem>


    /**
     * Fetches the count shown on the support badge.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/supportTicket/user/badge")
    fun getSupportUnreadTicketCount(): Single<ResponseSupportUnreadTicketCount>
}
