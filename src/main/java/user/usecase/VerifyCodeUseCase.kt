/*
 * Verifies a login code through UserRepository.verifyCode. It pairs the caller's VerifyModel with
 * a VerifyCodeParams that describes this device and is built fresh on every call.
 */
package user.usecase

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.usecase.SingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeParams
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.data.remote.params.VerifyModel
import user.repository.UserRepository

class VerifyCodeUseCase(
    val context: Context,
    val userRepository: UserRepository
) : SingleUseCase<VerifyCodeResponse, Any>() {
    override fun buildUseCaseSingle(params: Any): Single<VerifyCodeResponse> {
        val model = params as VerifyModel
        // The params are the device's Settings.Secure ANDROID_ID, the literal "Android",
        // Build.VERSION.SDK_INT as a string and a fixed "88". A params value that is not a
        // VerifyModel throws at the cast above.
        return userRepository.verifyCode(
            model,
            VerifyCodeParams(
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
                "Android",
                "${Build.VERSION.SDK_INT}",
                "88"
            )
        )
    }

}
