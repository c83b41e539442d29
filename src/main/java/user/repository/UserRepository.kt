/*
 * Declares the user and sign-in calls as RxJava types, so no request result exists until a caller
 * subscribes. The implementation below maps each call to one of two remote API clients.
 */
package user.repository

import io.reactivex.Completable
import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeParams
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.data.remote.params.LoginGoogleParams
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.data.remote.params.UserLoginModel
import ir.norrenix.diet.user.data.remote.params.VerifyModel
import ir.norrenix.diet.user.data.remote.response.UserPromotionResponse
import ir.norrenix.diet.user.data.remote.response.checkVersion.ResponseCheckVersion
import ir.norrenix.diet.user.data.remote.response.user.UpdateUserInfoResponse
import ir.norrenix.diet.user.data.remote.response.user.UserDataResponse
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse

/**
 * Declare user api
 */
interface UserRepository {

    /**
     * Every call but updateFirebaseToken returns an Single wrapping its typed response.
     */
    fun updateUserProfile(params: RegisterUserParams): Single<UpdateUserInfoResponse>

    /**
     * Returns Completable, which carries no response type.
     */
    fun updateFirebaseToken(token: String): Completable

    /**
     * The phone number and code in verifyModel are not sent as body data: the implementation turns
     * them into an HTTP basic authorization header, while params goes as the request parameters.
     */
    fun verifyCode(verifyModel: VerifyModel, params: VerifyCodeParams): Single<VerifyCodeResponse>

    /**
     * Takes no arguments; the implementation calls the user API with nothing added.
     */
    fun checkUserPromotion(): Single<UserPromotionResponse>

    fun checkUserSubscription(): Single<UserSubscriptionResponse>

    /**
     * The market string is passed through unchanged to the version check.
     */
    fun checkVersion(market: String): Single<ResponseCheckVersion>

    fun getUserProfile(): Single<UserDataResponse>

    /**
     * Only the username and acquisition source come from loginModel; the implementation supplies
     * the market value itself.
     */
    fun checkPhoneNumber(loginModel: UserLoginModel): Single<BaseResponse>

    /**
     * Yields the same response type as verifyCode, so phone and Google sign-in both end in a
     * VerifyCodeResponse.
     */
    fun loginWithGoogle(loginGoogleParams: LoginGoogleParams): Single<VerifyCodeResponse>

    /**
     * Returns a plain BaseResponse, with no user data.
     */
    fun logoutUser(): Single<BaseResponse>
}
