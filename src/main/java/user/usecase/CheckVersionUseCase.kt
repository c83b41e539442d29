/*
 * Runs a version check through UserRepository.checkVersion and returns its ResponseCheckVersion
 * Single.
 */
package user.usecase

import app.usecase.MappedSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.user.data.remote.response.checkVersion.ResponseCheckVersion
import user.repository.UserRepository

class CheckVersionUseCase(
    val userRepository: UserRepository
) : MappedSingleUseCase<ResponseCheckVersion, Any>() {
    override fun buildUseCaseSingle(params: Any): Single<ResponseCheckVersion> {
        // The untyped params must be a String, because any other type makes this cast throw before
        // a Single exists.
        val model = params as String
        return userRepository.checkVersion(model)
    }

}
