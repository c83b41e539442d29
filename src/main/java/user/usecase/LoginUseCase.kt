/*
 * Validates a phone number locally before asking the server about it. Each failed check returns a
 * Single that errors at once, so the repository is never called for a number that is badly formed.
 * Only a number that passes every check reaches UserRepository.checkPhoneNumber.
 */
package user.usecase

import app.usecase.SingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import ir.norrenix.diet.user.data.remote.params.UserLoginModel
import user.repository.UserRepository

class LoginUseCase(
    val userRepository: UserRepository
) : SingleUseCase<BaseResponse, Any>() {
    override fun buildUseCaseSingle(params: Any): Single<BaseResponse> {
        val model = params as UserLoginModel

        // The checks run in order and the first failure wins, so an empty number gets this message
        // and not the prefix one.
        if (model.phoneNumber.isEmpty()) {
            return Single.error(
                RetrofitException.fromThrowable(
                    Throwable("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!")
                )
            )
        } else if (!model.phoneNumber.startsWith("09")) {
            // The number must begin with the two characters "09"; for example, "9123456789" fails
            // here even though it is long enough.
            return Single.error(
                RetrofitException.fromThrowable(
                    Throwable("\u0634\u0645\u0627\u0631\u0647 \u06cc \u0647\u0645\u0631\u0627\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f!")
                )
            )
        } else if (model.phoneNumber.length > 11) {
            // Together with the check below, this accepts exactly 11 characters: "09123456789"
            // passes, and "091234567890" (12 characters) fails here.
            return Single.error(
                RetrofitException.fromThrowable(
                    Throwable("\u0634\u0645\u0627\u0631\u0647 \u06cc \u0647\u0645\u0631\u0627\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0644\u0646\u062f \u0627\u0633\u062a!")
                )
            )
        } else if (model.phoneNumber.length < 11) {
            // For example, "0912345678" has the right prefix but only 10 characters, so it ends
            // here.
            return Single.error(
                RetrofitException.fromThrowable(
                    Throwable("\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u06a9\u0648\u062a\u0627\u0647 \u0627\u0633\u062a!")
                )
            )
        }

        // Validation errors are wrapped in RetrofitException, so subscribers receive them through
        // the same error path as a failure of this call.
        return userRepository.checkPhoneNumber(model)
    }
}
