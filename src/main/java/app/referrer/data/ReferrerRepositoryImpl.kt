package app.referrer.data

import ae.m_2
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse
import ir.norrenix.diet.referrer.data.remote.ReferrerApi

/**
 * Thin pass-through: no caching, mapping or error handling around ReferrerApi.
 */
class ReferrerRepositoryImpl(private val userReferrerApi: ReferrerApi) : ReferrerRepository {
    override fun getUserReferrers(): m_2<ReferrerUsersResponse> {
        return userReferrerApi.getUserReferrers()
    }
}
