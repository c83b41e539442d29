/*
 * Forwards each UserRepository call to one of two injected API clients. The authentication client
 * serves verifyCode, checkPhoneNumber and loginWithGoogle, and the user client serves every other
 * call. The class holds no state beyond the two clients, and most methods use expression bodies,
 * so their return types are inferred from the API methods.
 */
package user.repository

import io.reactivex.Completable
import ir.norrenix.diet.user.data.remote.UserApi
import ir.norrenix.diet.user.data.remote.UserAuthenticationApi
import ir.norrenix.diet.user.data.remote.params.LoginGoogleParams
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.data.remote.params.UserLoginModel
import ir.norrenix.diet.user.data.remote.params.VerifyModel
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeParams
import okhttp3.Credentials

/**
 * App user repository
 */
class UserRepositoryImpl(
    private val authApi: UserAuthenticationApi,
    private val userApi: UserApi
) : UserRepository {

    /**
     * Maps the update call onto the API's setUserProfile method.
     */
    override fun updateUserProfile(params: RegisterUserParams) = userApi.setUserProfile(params)

    /**
     * The return type is written out here because this is the only call that returns a
     * Completable.
     */
    override fun updateFirebaseToken(token: String): Completable = userApi.updateFirebaseToken(firebaseToken = token)

    // Sends the phone number and code as HTTP basic credentials
    override fun verifyCode(
        verifyModel: VerifyModel,
        params: VerifyCodeParams
    ) = authApi.verifyCode(
        authorization = Credentials.basic(
            username = verifyModel.phoneNumber,
            password = verifyModel.code
        ),
        params = params
    )

    /**
     * Expression bodies like this one must return the Single type declared in the interface, or
     * the override fails to compile.
     */
    override fun checkUserPromotion() = userApi.checkUserPromotion()

    override fun checkUserSubscription() = userApi.checkUserSubscription()

    override fun checkVersion(market: String) = userApi.checkVersion(market)

    override fun getUserProfile() = userApi.getUserProfile()

    /**
     * The market is fixed to "play" no matter what the caller passes; only the phone number and
     * acquisition source come from loginModel.
     */
    override fun checkPhoneNumber(loginModel: UserLoginModel) = authApi.checkPhoneNumber(
        username = loginModel.phoneNumber,
        market = "play",
        acquisitionSource = loginModel.acquisitionSource
    )

    override fun loginWithGoogle(loginGoogleParams: LoginGoogleParams) = authApi.loginWithGoogle(loginGoogleParams)

    override fun logoutUser() = userApi.logoutUser()
}
