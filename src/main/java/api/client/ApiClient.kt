/*
 * Bundles dozens of service interfaces into one class. Each override calls Retrofit.create for
 * RequestMethod on every call, forwards its arguments to one RequestMethod method, and returns
 * that method's RxJava Single or Completable unchanged. Tribune, blog and comment calls take their
 * Retrofit from TribuneRetrofitFactory: mostly the logging variant, and the JSON variant for the
 * two multipart uploads. Diet, food, disease, weight-log and Firebase-token calls use
 * BaseRetrofitFactory. The state shared across calls is the companion's single ApiClient and
 * TribuneRetrofitFactory.tribuneRetrofit, which authenticate fills when it is still null. The
 * request that goes out is fixed by the RequestMethod method each body calls, so check that call
 * before changing a caller.
 */
package api.client

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.main.tribun.postDetail.entity.params.AddReplyParams
import ir.norrenix.diet.main.tribun.postDetail.entity.params.ReportParams
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.RequestMethod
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
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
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
import ir.norrenix.diet.utils.Keys
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

import io.reactivex.Single
import io.reactivex.Completable
import params.BlogPostsParams
import app.network.GarleRenTagsService
import tribune.search.GarleRenApi
import app.tribune.search4.GarleRenService
import tribune.followers3.TribuneFollowersApi
import app.tribune.followings.FollowingsApi
import app.tribune.service.TribuneFollowersApi as FollowRequestsApi
import app.tribune.service.UserActivityLogApi
import app.tribune.blocked.TribuneBlockedUserApi
import app.tribune.api.TribuneUserSuggestionApi
import tribune.api.TribunePostActionApi
import tribune.api.TribuneReportApi
import app.blog.api.BlogPostDetailService
import app.tribune.api.BlogPostApi
import tribune.post2.TribunePostApi
import app.tribune.api.BlogAuthApi
import app.tribune.api.BlogUserApi
import app.tribune.api.TribuneTagApi
import blog.BlogUsernameApi
import blog.IxsaBexApi
import blog.BlogAvatarApi
import blog.BlogAccountApi
import app.blog.api.LikeCommentService
import app.blog.api.CommentListService
import app.blog.api.AddCommentService
import app.blog.api.AddCommentReplyService
import app.blog.api.DeleteCommentService
import app.blog.api.ReportCommentService
import app.blog.api.UpdateCommentService
import app.blog.api.EditCommentService
import tribune.api.TribuneUserProfileApi
import tribune.api.TribuneUserPostsApi
import app.diet.disease.DiseaseApi
import app.kitchen.api.HatedFoodsService
import app.diet.difficulty.DifficultyService
import app.network.diet.DietGenerationApi
import food.api.DietFoodsService
import dietapi.SetDietDayCheatUseCase
import weightlog.usecase.WeightLogApi2
import weightlog.usecase.WeightLogUpdateApi
import tribune.api2.FirebaseTokenApi
import tribune.api2.TribuneActivityLogApi
import tribune.api.TribuneFollowApi
import tribune.api.TribuneCommentActionApi
import tribune.api3.TribuneService
import api.tribune.TribuneLikedPostsApi
import app.network.retrofit.TribuneRetrofitFactory
import app.network.retrofit.BaseRetrofitFactory
import app.network.adapter.ErrorHandlingCallAdapterFactory

/**
 * Holds no fields of its own. Callers normally reach it through getInstance, so one object serves
 * every interface listed here.
 */
class ApiClient :
    GarleRenTagsService,
    GarleRenApi,
    GarleRenService,
    TribuneFollowersApi,
    FollowingsApi,
    FollowRequestsApi,
    UserActivityLogApi,
    TribuneBlockedUserApi,
    TribuneUserSuggestionApi,
    TribunePostActionApi,
    TribuneReportApi,
    BlogPostDetailService,
    BlogPostApi,
    TribunePostApi,
    BlogAuthApi,
    BlogUserApi,
    TribuneTagApi,
    BlogUsernameApi,
    IxsaBexApi,
    BlogAvatarApi,
    BlogAccountApi,
    LikeCommentService,
    CommentListService,
    AddCommentService,
    AddCommentReplyService,
    DeleteCommentService,
    ReportCommentService,
    UpdateCommentService,
    EditCommentService,
    TribuneUserProfileApi,
    TribuneUserPostsApi,
    DiseaseApi,
    HatedFoodsService,
    DifficultyService,
    DietGenerationApi,
    DietFoodsService,
    SetDietDayCheatUseCase,
    WeightLogApi2,
    WeightLogUpdateApi,
    FirebaseTokenApi,
    TribuneActivityLogApi,
    TribuneFollowApi,
    TribuneCommentActionApi,
    TribuneService,
    TribuneLikedPostsApi
{

    // Requests one page of the users who liked postId through getPostLikedList. Offset and limit
    // pass straight through, so the caller does the paging arithmetic.
    override fun fetchLikedPosts(
        token: String,
        postId: String,
        offset: Int,
        limit: Int,
    ): Single<ResponseTribuneUserLikedPosts> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getPostLikedList(token, postId, offset, limit)
    }

    // Sends followUser for userId with the caller's token. It completes without a response body.
    override fun submitFollow(token: String, userId: String): Completable {
       return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .followUser(token, userId)
    }

    // Sends only the Firebase token, with no tribune auth token argument. The Retrofit comes from
    // BaseRetrofitFactory rather than the tribune factory.
    override fun updateFirebaseToken(firebaseToken: String): Completable {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java).updateFirebaseToken(firebaseToken)
    }

    // Pages through suggested users via getSuggestions, with offset and limit forwarded unchanged.
    override fun getUserSuggestions(
        token: String,
        offset: Int,
        limit: Int,
    ): Single<ResponseTribuneUserSuggestions> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getSuggestions(token, offset, limit)
    }

    // Forwards createdAt to getHatedFoods as given. The result is a plain list rather than a
    // wrapped response object.
    override fun fetchHatedFoods(
        createdAt: String,
    ): Single<List<HatedFoods>> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
            .getHatedFoods(createdAt)
    }

    // Wraps text in AddReplyParams and posts it to addReply under commentId.
    override fun addCommentReply(token: String, postId: String, commentId: String, text: String): Single<ResponseAddCommentReply> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).addReply(token, commentId, AddReplyParams(text))
    }

    // Completes once RequestMethod.deleteUserPost for postId finishes; that is the request this
    // override sends.
    override fun submitReport(token: String, postId: String): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).deleteUserPost(token, postId)
    }

    // Fetches the activity counts through getTribuneActivityLevelCount.
    override fun getActivityLogCount(token: String): Single<ResponseTribuneActivityLogCount> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).getTribuneActivityLevelCount(token)
    }

    // Pages the accounts blocked by the token's user, with offset and limit passed through
    // unchanged.
    override fun fetchBlockedUsers(
        token: String,
        offset: Int,
        limit: Int,
    ): Single<ResponseTribuneBlockedUser> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserBlockedAccounts(token, offset, limit)
    }

    // Searches users by text through searchTribuneUser.
    override fun searchUsers2(token: String, text: String): Single<ResponseGarleRenUser> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .searchTribuneUser(token, text)
    }

    // Looks up hashtags matching text via searchHashtags.
    override fun searchTags2(token: String, text: String): Single<ResponseGarleRenTags> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .searchHashtags(text)
    }


    // A null params throws NullPointerException before any request is made. params?.token
    // evaluates to null first, and then params!! fails. Offset and limit are read only after that
    // assertion.
    override fun getFeedPosts(params: BlogPostsParams?): Single<ResponseBlogFeedPosts> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getFeedPosts(params?.token as String?, params!!.offset, params.limit)
    }

    // Forwards status unchanged to changeFollowStatus for userId. The accepted status strings are
    // whatever that endpoint takes.
    override fun submitCommentAction(
        token: String, userId: String, status: String
    ): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .changeFollowStatus(token, userId, status)
    }

    // Sends blockUser for userId.
    override fun submitPostAction(token: String, userId: String): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .blockUser(token, userId)
    }

    // Loads the detail of one post via getBlogPostDetail.
    override fun getPostDetail(token: String, postId: String): Single<ResponseBlogPostDetail> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getBlogPostDetail(token, postId)
    }

    // Sends the caller's IxsaBexParams to blogSetUserName. blogAccountRequest reaches the same
    // endpoint with params it builds itself.
    override fun ixsaBexUpdate(token: String, params: IxsaBexParams): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .blogSetUserName(token, params)
    }

    // Sends weight and timestamp unchanged to addWeightLog on the base Retrofit.
    override fun addWeightLog(weight: Float, timestamp: Long): Single<ResponseAddWeightLog> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
            .addWeightLog(weight, timestamp)
    }

    // Unlike the other tribune calls, this one builds the shared tribune Retrofit itself when
    // TribuneRetrofitFactory.tribuneRetrofit is null, then uses whatever instance is stored there.
    // The Bearer prefix is added here, so callers pass the raw token: abc becomes Bearer abc. A
    // null token becomes Bearer null through Kotlin string templating.
    override fun authenticate(token: String?): Single<ResponseBlogAuth> {
        // BODY level logs headers plus full request and response bodies for requests made through
        // this client.
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val httpClient = OkHttpClient.Builder()
        // Timeouts are set on the builder before the logging interceptor is added. The builder is
        // used only if the branch below runs.
        TribuneRetrofitFactory.applyTimeouts(httpClient)
        httpClient.addInterceptor(loggingInterceptor)
        // Only a call that finds the field null builds a Retrofit. Once the field is set, later
        // calls drop the client assembled above and reuse the stored instance, whichever code
        // stored it.
        if (TribuneRetrofitFactory.tribuneRetrofit == null) {
            // Uses the same Jackson settings as ObjectMapperModule: unknown JSON properties are
            // ignored, unquoted field names are accepted, and the Kotlin module is registered.
            val gson = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES)
                    .registerModule(KotlinModule())


            // The base URL comes from Keys.getBaseUrl. Bodies are converted with the mapper above,
            // and calls are adapted by ErrorHandlingCallAdapterFactory.
            val retrofit = Retrofit.Builder()
                .baseUrl(Keys.getBaseUrl())
                .client(httpClient.build())
                .addConverterFactory(JacksonConverterFactory.create(gson))
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory())

            // Stored in the factory's field, so later authenticate calls and any other reader of
            // tribuneRetrofit share this instance.
            TribuneRetrofitFactory.tribuneRetrofit = retrofit.build()
        }

        // The !! holds because the branch above assigns the field whenever it was null.
        return TribuneRetrofitFactory.tribuneRetrofit!!.create(RequestMethod::class.java)
            .getBlogAuth("Bearer $token")
    }

    // Uses the JSON variant of the tribune Retrofit, as tribuneSendPost does for its multipart
    // part.
    override fun blogUserAvatar(token: String, avatar: MultipartBody.Part): Single<ResponseBlogUserAvatar> {
        return TribuneRetrofitFactory.createJsonRetrofit().create(RequestMethod::class.java).blogUserAvatar(token, avatar)
    }

    // Sends userName to blogValidateUserName. Completion means the endpoint accepted it; an error
    // signal means it did not.
    override fun blogValidateUserName(token: String, userName: String): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .blogValidateUserName(token, userName)
    }

    // Sets reason on a fresh ReportParams and sends reportPost for postId. reportComment builds
    // its params the same way, while reportCommentReply passes reason to the constructor.
    override fun likeComment(token: String, postId: String, reason: String): Completable {
        val params = ReportParams()
        params.reason = reason
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .reportPost(token, postId, params)
    }

    // As in getFeedPosts, a null params throws at params!! before any request. Token and tag go to
    // getBlogPostsByTag as nullable strings, along with offset and limit.
    override fun getBlogPosts(params: BlogPostsParams?): Single<ResponseBlogPosts> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getBlogPostsByTag(
                params?.token as String?,
                params!!.offset,
                params.limit,
                params.tag as String?
            )
    }

    // Sends likePost for postId. Both arguments may be null and are passed on as they are.
    override fun searchTags(token: String?, postId: String?): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .likePost(token, postId)
    }

    // Sends unLikePost for postId, the counterpart of the likePost call in searchTags.
    override fun searchUsers(token: String?, postId: String?): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .unLikePost(token, postId)
    }

    // Deletes a top-level comment by commentId; replies go through deleteCommentReply instead.
    override fun deleteComment(token: String, commentId: String): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .deleteComment(token, commentId)
    }

    // Sends the DietFoodsParams body to dietFoods on the base Retrofit.
    override fun fetchDietFoods(params: DietFoodsParams): Single<ResponseDietFoods> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
            .dietFoods(params)
    }

    // Sends DifficultyParams to calculateDifficulty on the base Retrofit.
    override fun fetchDifficulty(params: DifficultyParams): Single<DifficultyResponse> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
            .calculateDifficulty(params)
    }

    // Only the user name comes from the caller. The other two IxsaBexParams arguments are
    // fixed at null and "-" for every request.
    override fun blogAccountRequest(token: String, userName: String): Completable {
        val params = IxsaBexParams(null, userName, "-")
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .blogSetUserName(token, params)
    }

    // Pages the accounts that userId follows, passing offset and limit unchanged.
    override fun fetchFollowings(
        token: String, userId: String, offset: Int, limit: Int
    ): Single<ResponseTribuneUserFollowings> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserFollowings(token, userId, offset, limit)
    }


    // dorlaVik and generatePreDefinedDiet both return ResponseDorlaVik but call different
    // RequestMethod endpoints with different param types.
    override fun dorlaVik(params: DorlaVikParams): Single<ResponseDorlaVik> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java).dorlaVik(params)
    }

    override fun generatePreDefinedDiet(params: GeneratePreDefinedDietParams): Single<ResponseDorlaVik> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java).generatePreDefinedDiet(params)
    }

    // Forwards the nullable token unchanged. No Bearer prefix is added here, unlike authenticate.
    override fun getBlogUserDetail(token: String?): Single<ResponseBlogUserDetail> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).getBlogUserDetail(token)
    }

    // Sends addDate, page and a nullable cursor together to getCommentList. Which of them drives
    // paging is left to the endpoint.
    override fun getCommentList(token: String, postId: String, addDate: String, page: Int, cursor: String?): Single<ResponseComments> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).getCommentList(token, postId, addDate, page, cursor)
    }

    // Deletes a reply by replyId; top-level comments go through deleteComment.
    override fun deleteCommentReply(token: String, replyId: String): Completable {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).deleteCommentReply(token, replyId)
    }

    // Sends only createdAt to getDiseases and returns the plain list it yields.
    override fun searchDiseases(createdAt: String): Single<List<Disease>> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java).getDiseases(createdAt)
    }

    // Sends text as a plain argument to addComment, unlike addCommentReply, which wraps it in
    // AddReplyParams.
    override fun addComment2(token: String, postId: String, text: String): Single<ResponseAddComment> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).addComment(token, postId, text)
    }

    // Sends both userId and userName to getTribuneUserProfile.
    override fun fetchUserProfile(
        token: String,
        userId: String,
        userName: String,
    ): Single<ResponseTribuneUserProfile> {

        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserProfile(token, userId, userName)
    }

    // RequestMethod.updateWeightLog takes weight before id, so the two arguments are reordered
    // here.
    override fun updateWeightLog(id: String, weight: Float): Single<BaseResponse> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
            .updateWeightLog(weight, id)
    }

    // Pages the posts of userId, with offset and limit passed through unchanged.
    override fun fetchUserPosts(
        token: String,
        userId: String,
        offset: Int,
        limit: Int,
    ): Single<ResponseTribuneUserPosts> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserPosts(token, userId, offset, limit)
    }

    // Edits postId with a TribuneAddPostParams body on the logging tribune Retrofit.
    override fun tribuneEditPost(token: String, postId: String, params: TribuneAddPostParams): Single<BaseResponse> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java).tribuneEditPost(token, postId, params)
    }

    // Multipart upload on the JSON variant of the tribune Retrofit. part may be null, and
    // description must already be a RequestBody.
    override fun tribuneSendPost(
        token: String,
        part: MultipartBody.Part?,
        description: RequestBody
    ): Single<BaseResponse> {
        return TribuneRetrofitFactory.createJsonRetrofit().create(RequestMethod::class.java)
            .tribuneSendPost(token, part, description)    }

    // Builds its params the way likeComment does and sends reportComment for commentId.
    override fun reportComment(token: String, commentId: String, reason: String): Completable {
        val params = ReportParams()
        params.reason = reason
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .reportComment(token, commentId, params)
    }

    // Here reason goes into ReportParams through its constructor rather than a setter.
    override fun reportCommentReply(token: String, replyId: String, reason: String): Completable {
        val params = ReportParams(reason)
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .reportCommentReply(token, replyId, params)
    }

    // Pages the followers of userId.
    override fun fetchUserFollowers(
        token: String, userId: String, offset: Int, limit: Int
    ): Single<ResponseTribuneUserFollowers> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserFollowers(token, userId, offset, limit)
    }

    // Returns follow requests from getTribuneUserFollowRequests, typed as a followers response. No
    // userId is sent, so the list belongs to the token's user.
    override fun getTribuneFollowers(
        token: String,
        offset: Int,
        limit: Int
    ): Single<ResponseTribuneUserFollowers> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserFollowRequests(token, offset, limit)
    }

    // Pages the activity log of the token's user.
    override fun getUserActivityLogs(
        token: String,
        offset: Int,
        limit: Int
    ): Single<ResponseTribuneUserActivityLogs> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .getTribuneUserActivityLogs(token, offset, limit)
    }

    // Searches mutual connections by text through searchTribuneMutual.
    override fun searchMutual(token: String, text: String): Single<ResponseGarleRenMutual> {
        return TribuneRetrofitFactory.createLoggingRetrofit().create(RequestMethod::class.java)
            .searchTribuneMutual(token, text)
    }

    // day arrives as a String and is parsed with toInt. For example, "3" becomes 3, while a blank
    // or non-numeric value throws NumberFormatException before any request is made.
    override fun setDietDayCheat(dietId: String, day: String, isCheat: Boolean): Single<BaseResponse> {
        return BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
            .dietDayCheat(dietId, day.toInt(), isCheat)
    }

    companion object {

        /**
         * The single ApiClient, null until the first getInstance call.
         */
        private var instance: ApiClient? = null

        /**
         * Creates the ApiClient on the first call and returns that same stored object on later
         * calls.
         */
        fun getInstance(): ApiClient? {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance
        }

    }

}
