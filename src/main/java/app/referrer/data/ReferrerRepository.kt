package app.referrer.data

import ae.m_2
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse

interface ReferrerRepository {
    /**
     * Returns the m_2 result produced by ReferrerApi in the implementation.
     */
    fun getUserReferrers(): m_2<ReferrerUsersResponse>
}
