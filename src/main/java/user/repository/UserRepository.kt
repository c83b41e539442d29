package user.repository

import ae.a_2
import ae.m_2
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
     * Every call but updateFirebaseToken returns an m_2 wrapping its typed response.
     */
    fun updateUserProfile(params: RegisterUserParams): m_2<UpdateUserInfoResponse>

    /**
     * Returns a_2, which carries no response type.
     */
    fun updateFirebaseToken(token: String): a_2

    fun verifyCode(verifyModel: VerifyModel, params: VerifyCodeParams): m_2<VerifyCodeResponse>

    fun checkUserPromotion(): m_2<UserPromotionResponse>

    fun checkUserSubscription(): m_2<UserSubscriptionResponse>

    /**
     * The market comes from the caller here; checkPhoneNumber does not take one.
     */
    fun checkVersion(market: String): m_2<ResponseCheckVersion>

    fun getUserProfile(): m_2<UserDataResponse>

    fun checkPhoneNumber(loginModel: UserLoginModel): m_2<BaseResponse>

    /**
     * Yields the same VerifyCodeResponse as verifyCode, so both sign-in paths end in one result
     * type.
     */
    fun loginWithGoogle(loginGoogleParams: LoginGoogleParams): m_2<VerifyCodeResponse>

    fun logoutUser(): m_2<BaseResponse>
}
