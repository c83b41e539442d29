/*
 * Supplies the repository's referrer users Single so that NoParamSingleUseCase can schedule it and
 * map its result and errors.
 */
package referrer

import io.reactivex.Single
import app.referrer.data.ReferrerRepository
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse

class ReferrerUsersUseCase(private val userReferrerRepository: ReferrerRepository) :
    NoParamSingleUseCase<ReferrerUsersResponse>() {
    override fun buildSingle(): Single<ReferrerUsersResponse> =
        userReferrerRepository.getUserReferrers()
}
