/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Retrofit builds an implementation
 * of this interface, and each call turns the method's annotations and arguments into one request.
 * Methods returning Single emit the converted response body once. Methods returning Completable
 * report only success or failure and drop any body. The returned streams are cold, so nothing is
 * sent until subscription, and each new subscription sends its own request. Most v1 endpoints take
 * the x-access-token header value as an argument on every call, while the v2 endpoints take no
 * per-call header.
 */
package ir.norrenix.diet.network

import io.reactivex.Completable
import io.reactivex.Single

import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.main.tribun.postDetail.entity.params.AddReplyParams
import ir.norrenix.diet.main.tribun.postDetail.entity.params.ReportParams
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.comment.ResponseAddComment
import ir.norrenix.diet.network.models.blog.comment.ResponseAddCommentReply
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.diet.addFood.ResponseAddFood
import ir.norrenix.diet.network.models.diet.deleteFood.DeleteFoodParams
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.dorlaVik.dietType.ResponseDietTypes
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.network.models.refreshToken.RefreshTokenResponse
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneActivityLogCount
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No path here has a leading slash, so Retrofit resolves each one against the base URL's path
 * rather than its host root; a leading slash would drop any path prefix the base URL carries.
 * Trailing slashes, as in "v1/block/", are kept and sent as written.
 */
interface RequestMethod {

    /**
     * The token travels as a form field; when it is null Retrofit leaves the field out of the form
     * instead of sending an empty value.
     */
    @POST("v2/users/refresh")
    @FormUrlEncoded
    fun refreshToken(@Field("refreshToken") refreshToken: String?): Single<RefreshTokenResponse>

    /**
     * The params object is serialized into the JSON body by the converter the Retrofit instance
     * was built with; generatePreDefinedDiet returns the same ResponseDorlaVik type.
     */
    @POST("v2/diet/generate")
    @Headers("Content-Type: application/json")
    fun dorlaVik(@Body params: DorlaVikParams): Single<ResponseDorlaVik>

    @POST("v2/preDefinedDiet/generate")
    @Headers("Content-Type: application/json")
    fun generatePreDefinedDiet(@Body params: GeneratePreDefinedDietParams): Single<ResponseDorlaVik>

    @POST("v2/diet/calculate")
    @Headers("Content-Type: application/json")
    fun calculateDifficulty(@Body params: DifficultyParams): Single<DifficultyResponse>

    /**
     * A GET carries no body, so this Content-Type header only labels the request and adds no
     * payload.
     */
    @GET("v2/preDefinedDiet/list")
    @Headers("Content-Type: application/json")
    fun preDefinedDiet(): Single<ResponseDietTypes>

    /**
     * createdAt is percent-encoded into the query string as given, and the reply is decoded as a
     * bare JSON array straight into a list, with no wrapper object.
     */
    @GET("v2/food/disease")
    @Headers("Content-Type: application/json")
    fun getDiseases(
        @Query("createdAt") createdAt: String
    ): Single<List<Disease>>

    /**
     * Same shape as getDiseases: one createdAt query value in, a bare list out.
     */
    @GET("v2/food/hatedFood")
    @Headers("Content-Type: application/json")
    fun getHatedFoods(
        @Query("createdAt") createdAt: String
    ): Single<List<HatedFoods>>

    @POST("v2/diet/foods")
    @Headers("Content-Type: application/json")
    fun dietFoods(@Body params: DietFoodsParams): Single<ResponseDietFoods>

    @GET("v2/diet/list")
    @Headers("Content-Type: application/json")
    fun getDiets(@Query("updatedAt") updatedAt: String): Single<ResponseGetDiets>

    /**
     * Comments are paged by a startDate value plus limit rather than by page number; a null
     * commentId drops that query parameter from the URL.
     */
    @GET("v1/posts/{postId}/comments")
    @Headers("Content-Type: application/json")
    fun getCommentList(
        @Header("x-access-token") token: String,
        @Path("postId") postId: String?,
        @Query("startDate") startDate: String,
        @Query("limit") limit: Int,
        @Query("commentId") commentId: String?
    ): Single<ResponseComments>

    /**
     * Form fields are built with toString on each argument, so weight 72.5f and date 0L are sent
     * as "weight=72.5&date=0".
     */
    @POST("v2/weightlog")
    @FormUrlEncoded
    fun addWeightLog(@Field("weight") weight: Float, @Field("date") date: Long): Single<ResponseAddWeightLog>

    /**
     * The id fills the {id} path segment while weight goes in the form body; only the shared
     * BaseResponse comes back.
     */
    @PATCH("v2/weightlog/{id}")
    @FormUrlEncoded
    fun updateWeightLog(@Field("weight") weight: Float, @Path("id") id: String): Single<BaseResponse>

    /**
     * amount is an Int, so any fractional water amount has to be rounded by the caller before this
     * call.
     */
    @POST("v2/waterlog")
    @FormUrlEncoded
    fun addWaterLog(@Field("amount") amount: Int, @Field("date") date: Long): Single<ResponseAddWaterLog>

    /**
     * Adds one food to the given day and meal of the diet named in the path; amount 1.5f is sent
     * as "amount=1.5". editFood returns the same response type.
     */
    @POST("v2/diet/{id}/food")
    @FormUrlEncoded
    fun addFood(
        @Path("id") id: String,
        @Field("day") day: String,
        @Field("meal") meal: String,
        @Field("foodId") foodId: String,
        @Field("unit") unit: String,
        @Field("amount") amount: Float
    ): Single<ResponseAddFood>

    @HTTP(method = "DELETE", path = "v2/diet/{id}/food", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteFood(
        @Path("id") id: String,
        @Body params: DeleteFoodParams
    ): Single<BaseResponse>



    /**
     * The query text is percent-encoded by Retrofit, so spaces and non-Latin letters can be passed
     * as typed.
     */
    @GET("v2/diet/searchFoods")
    @Headers("Content-Type: application/json")
    fun searchFood(@Query("query") query: String): Single<ResponseSearchFood>

    /**
     * Sends a GET on the diet's packagesV2 path, filtered by the meal and foodName query values.
     */
    @GET("v2/diet/{id}/packagesV2")
    @Headers("Content-Type: application/json")
    fun searchMeal(
        @Path("id") id: String,
        @Query("meal") meal: String,
        @Query("foodName") foodName: String
    ): Single<ResponseSearchPackage>

    /**
     * The Kotlin name dietId is bound to the {id} segment by the annotation, so renaming the
     * parameter does not change the URL.
     */
    @POST("v2/diet/{id}/mealStatus")
    @FormUrlEncoded
    fun dietChangeMealStatus(
        @Path("id") dietId: String,
        @Field("day") day: String,
        @Field("meal") meal: String,
        @Field("status") status: String
    ): Single<BaseResponse>

    /**
     * day is an Int here, unlike the String day fields elsewhere; day 3 with isCheat true goes out
     * as "day=3&isCheat=true".
     */
    @POST("v2/diet/{id}/cheat")
    @FormUrlEncoded
    fun dietDayCheat(
        @Path("id") id: String,
        @Field("day") day: Int,
        @Field("isCheat") isCheat: Boolean
    ): Single<BaseResponse>

    /**
     * Same fields as addFood plus mealFoodId, which identifies the existing entry; it is a PATCH
     * on the same path that addFood POSTs to.
     */
    @PATCH("v2/diet/{id}/food")
    @FormUrlEncoded
    fun editFood(
        @Path("id") id: String,
        @Field("day") day: String,
        @Field("meal") meal: String,
        @Field("foodId") foodId: String,
        @Field("unit") unit: String,
        @Field("amount") amount: Float,
        @Field("mealFoodId") mealFoodId: String
    ): Single<ResponseAddFood>

    @POST("v2/feedback")
    @Headers("Content-Type: application/json")
    fun reportProblem(@Body params: ReportProblemParams): Single<BaseResponse>

    /**
     * As a Completable, the caller learns only whether the request succeeded, not what the reply
     * contained.
     */
    @POST("v2/users/firebase")
    @FormUrlEncoded
    fun updateFirebaseToken(@Field("firebaseToken") firebaseToken: String): Completable


    /**
     * The key goes in the Authorization header rather than x-access-token, and a null key leaves
     * the header out; with no body or field parameter, Retrofit sends an empty POST body.
     */
    @POST("v2/users/blog/auth")
    fun getBlogAuth(
        @Header("Authorization") key: String?
    ): Single<ResponseBlogAuth>

    /**
     * searchTribuneUser and searchTribuneMutual take the same header and q value and differ only
     * in path and response type.
     */
    @GET("v1/search/users")
    @Headers("Content-Type: application/json")
    fun searchTribuneUser(
        @Header("x-access-token") token: String,
        @Query("q") q: String
    ): Single<ResponseGarleRenUser>

    @GET("v1/search")
    @Headers("Content-Type: application/json")
    fun searchTribuneMutual(
        @Header("x-access-token") token: String,
        @Query("q") q: String
    ): Single<ResponseGarleRenMutual>

    /**
     * This is the only v1 call here sent without an x-access-token header.
     */
    @GET("v1/tags")
    @Headers("Content-Type: application/json")
    fun searchHashtags(
        @Query("title") title: String
    ): Single<ResponseGarleRenTags>

    /**
     * Page-number paging: page 2 with limit 20 is sent as "page=2&limit=20".
     */
    @GET("v1/activity")
    @Headers("Content-Type: application/json")
    fun getTribuneUserActivityLogs(
        @Header("x-access-token") token: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneUserActivityLogs>

    /**
     * userId fills the path and userName is also sent as a query value, so both are part of the
     * request.
     */
    @GET("v1/users/{userId}")
    @Headers("Content-Type: application/json")
    fun getTribuneUserProfile(
        @Header("x-access-token") token: String,
        @Path("userId") userId: String,
        @Query("userName") userName: String
    ): Single<ResponseTribuneUserProfile>

    /**
     * With a null token the request is sent with no x-access-token header, because Retrofit skips
     * null header values.
     */
    @GET("v1/activity/count")
    @Headers("Content-Type: application/json")
    fun getTribuneActivityLevelCount(
        @Header("x-access-token") token: String?
    ): Single<ResponseTribuneActivityLogCount>

    @GET("v1/block/")
    @Headers("Content-Type: application/json")
    fun getTribuneUserBlockedAccounts(
        @Header("x-access-token") token: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneBlockedUser>

    /**
     * Reads "v1/follow/" and decodes the reply with the same ResponseTribuneUserFollowers type
     * used by getTribuneUserFollowers.
     */
    @GET("v1/follow/")
    @Headers("Content-Type: application/json")
    fun getTribuneUserFollowRequests(
        @Header("x-access-token") token: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneUserFollowers>

    @GET("v1/follow/followers/{userId}")
    @Headers("Content-Type: application/json")
    fun getTribuneUserFollowers(
        @Header("x-access-token") token: String,
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneUserFollowers>

    /**
     * The path segment is "followees", and the reply is decoded as ResponseTribuneUserFollowings.
     */
    @GET("v1/follow/followees/{userId}")
    @Headers("Content-Type: application/json")
    fun getTribuneUserFollowings(
        @Header("x-access-token") token: String,
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneUserFollowings>

    @GET("v1/users/{userId}/posts")
    @Headers("Content-Type: application/json")
    fun getTribuneUserPosts(
        @Header("x-access-token") token: String,
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneUserPosts>


    @FormUrlEncoded
    @PATCH("v1/follow/{userId}")
    fun changeFollowStatus(
        @Header("x-access-token") token: String?,
        @Path("userId") userId: String,
        @Field("status") status: String
    ): Completable

    /**
     * Liking POSTs postId as a form field, while unLikePost sends a DELETE with the id in the
     * path; a null postId is left out of the form.
     */
    @POST("v1/postlikes")
    @FormUrlEncoded
    fun likePost(
        @Header("x-access-token") token: String?,
        @Field("postId") postId: String?
    ): Completable

    @DELETE("v1/postlikes/{postId}")
    fun unLikePost(
        @Header("x-access-token") token: String?,
        @Path("postId") postId: String?
    ): Completable

    /**
     * A POST with no body parameter, so Retrofit sends an empty body; the user to follow is named
     * only by the path.
     */
    @POST("v1/follow/{userId}")
    @Headers("Content-Type: application/json")
    fun followUser(
        @Header("x-access-token") token: String?,
        @Path("userId") userId: String?
    ): Completable

    @DELETE("v1/posts/{id}")
    fun deleteUserPost(
        @Header("x-access-token") token: String,
        @Path("id") id: String
    ): Completable

    @GET("v1/users/suggestions")
    @Headers("Content-Type: application/json")
    fun getSuggestions(
        @Header("x-access-token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseTribuneUserSuggestions>

    /**
     * The feed is paged with the same page and limit query pair as the other lists.
     */
    @GET("v1/feed")
    @Headers("Content-Type: application/json")
    fun getFeedPosts(
        @Header("x-access-token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseBlogFeedPosts>

    @GET("v1/posts/{id}")
    @Headers("Content-Type: application/json")
    fun getBlogPostDetail(
        @Header("x-access-token") token: String?,
        @Path("id") id: String
    ): Single<ResponseBlogPostDetail>

    @GET("v1/posts/{postId}/likes")
    @Headers("Content-Type: application/json")
    fun getPostLikedList(
        @Header("x-access-token") token: String?,
        @Path("postId") postId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Single<ResponseTribuneUserLikedPosts>

    /**
     * getBlogPostsByTag hits the same "v1/posts" GET; with a null tags value it drops that query
     * and sends exactly this request.
     */
    @GET("v1/posts")
    @Headers("Content-Type: application/json")
    fun getBlogPosts(
        @Header("x-access-token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ResponseBlogPosts>

    @GET("v1/posts")
    @Headers("Content-Type: application/json")
    fun getBlogPostsByTag(
        @Header("x-access-token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("tags") tags: String?
    ): Single<ResponseBlogPosts>

    /**
     * Unlike its neighbours it declares no Content-Type header, which a body-less GET does not
     * need.
     */
    @GET("v1/users")
    fun getBlogUserDetail(
        @Header("x-access-token") token: String?
    ): Single<ResponseBlogUserDetail>

    /**
     * A null postId or text is left out of the form rather than sent as an empty value.
     */
    @POST("v1/comments")
    @FormUrlEncoded
    fun addComment(
        @Header("x-access-token") token: String?,
        @Field("postId") postId: String?,
        @Field("text") text: String?
    ): Single<ResponseAddComment>

    /**
     * Multipart request: the file part carries its own name and headers inside MultipartBody.Part,
     * while the description becomes a part named "text"; a null file part is skipped, so a post
     * can go out with text only.
     */
    @Multipart
    @POST("v1/posts")
    fun tribuneSendPost(
        @Header("x-access-token") token: String?,
        @Part file: MultipartBody.Part?,
        @Part("text") description: RequestBody
    ): Single<BaseResponse>

    /**
     * Same multipart setup as tribuneSendPost, but the file is the only part.
     */
    @Multipart
    @POST("v1/users/avatars")
    fun blogUserAvatar(
        @Header("x-access-token") token: String?,
        @Part file: MultipartBody.Part?
    ): Single<ResponseBlogUserAvatar>

    /**
     * The new name travels as a JSON IxsaBexParams body on a PATCH to the user resource, and the
     * outcome is reported only as completion or error.
     */
    @PATCH("v1/users")
    @Headers("Content-Type: application/json")
    fun blogSetUserName(
        @Header("x-access-token") token: String,
        @Body params: IxsaBexParams
    ): Completable

    /**
     * The result is carried only by the HTTP status, since a Completable drops any body; under the
     * RxJava call adapter a non-2xx status reaches onError.
     */
    @GET("v1/users/validate/username")
    @Headers("Content-Type: application/json")
    fun blogValidateUserName(
        @Header("x-access-token") token: String?,
        @Query("username") userName: String
    ): Completable

    /**
     * Editing sends a JSON TribuneAddPostParams body to "v1/posts/{id}", whereas tribuneSendPost
     * creates a post with a multipart body.
     */
    @PATCH("v1/posts/{id}")
    @Headers("Content-Type: application/json")
    fun tribuneEditPost(
        @Header("x-access-token") token: String?,
        @Path("id") postId: String,
        @Body params: TribuneAddPostParams
    ): Single<BaseResponse>

    @DELETE("v1/comments/{commentId}")
    fun deleteComment(
        @Header("x-access-token") token: String?,
        @Path("commentId") commentId: String?
    ): Completable

    /**
     * The parent comment id goes in the path and the reply content goes in the JSON AddReplyParams
     * body.
     */
    @POST("v1/comments/{commentId}/reply")
    @Headers("Content-Type: application/json")
    fun addReply(
        @Header("x-access-token") token: String,
        @Path("commentId") commentId: String,
        @Body params: AddReplyParams
    ): Single<ResponseAddCommentReply>


    /**
     * The reply id fills the {replyId} segment, and the path ends in "/reply".
     */
    @DELETE("v1/comments/{replyId}/reply")
    fun deleteCommentReply(
        @Header("x-access-token") token: String,
        @Path("replyId") replyId: String,
    ): Completable

    /**
     * reportComment, reportCommentReply and reportPost all send the same ReportParams JSON body;
     * only the path picks the comment, reply or post being reported.
     */
    @POST("v1/comments/{commentId}/reports")
    @Headers("Content-Type: application/json")
    fun reportComment(
        @Header("x-access-token") token: String,
        @Path("commentId") commentId: String,
        @Body params: ReportParams
    ): Completable

    @POST("v1/comments/{replyId}/reportReply")
    @Headers("Content-Type: application/json")
    fun reportCommentReply(
        @Header("x-access-token") token: String?,
        @Path("replyId") replyId: String?,
        @Body params: ReportParams
    ): Completable

    @POST("v1/posts/{postId}/reports")
    @Headers("Content-Type: application/json")
    fun reportPost(
        @Header("x-access-token") token: String,
        @Path("postId") postId: String,
        @Body params: ReportParams
    ): Completable

    /**
     * Blocking POSTs userId as a form field to "v1/block" without a trailing slash, while
     * getTribuneUserBlockedAccounts reads "v1/block/" with one; Retrofit sends each path exactly
     * as written.
     */
    @POST("v1/block")
    @FormUrlEncoded
    fun blockUser(
        @Header("x-access-token") token: String,
        @Field("userId") userId: String
    ): Completable

}
