/*
 * Returns UserRepository.checkUserPromotion's UserPromotionResponse Single as it is, and takes no
 * parameters and adds no processing.
 */
package user.usecase

import app.usecase.NoParamSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.user.data.remote.response.UserPromotionResponse
import user.repository.UserRepository

class GetUserPromotionUseCase(
    val userRepository: UserRepository
) : NoParamSingleUseCase<UserPromotionResponse>() {
    override fun buildSingle(): Single<UserPromotionResponse> {
        return userRepository.checkUserPromotion()
    }

}
