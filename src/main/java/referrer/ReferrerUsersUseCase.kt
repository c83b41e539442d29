package referrer

import ae.m_2
import app.referrer.data.ReferrerRepository
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse

class ReferrerUsersUseCase(private val userReferrerRepository: ReferrerRepository) :
    NoParamSingleUseCase<ReferrerUsersResponse>() {
    override fun buildSingle(): m_2<ReferrerUsersResponse> =
        userReferrerRepository.getUserReferrers()
}
