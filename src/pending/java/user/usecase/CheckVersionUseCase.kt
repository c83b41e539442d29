package user.usecase

import app.usecase.MappedSingleUseCase
import io.reactivex.Single
import user.repository.UserRepository

class CheckVersionUseCase(
    val userRepository: UserRepository
) : MappedSingleUseCase<Any>() {
    override fun buildUseCaseSingle(params: Any): Single<Any> {
        // params must be a String; any other type throws ClassCastException here.
        val model = params as String
        return userRepository.checkVersion(model)
    }

}
