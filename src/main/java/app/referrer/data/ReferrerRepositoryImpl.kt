/*
 * Repository that returns ReferrerApi's getUserReferrers Single as is, with no scheduling, caching
 * or mapping added.
 */
package app.referrer.data

import io.reactivex.Single
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse
import ir.norrenix.diet.referrer.data.remote.ReferrerApi

class ReferrerRepositoryImpl(private val userReferrerApi: ReferrerApi) : ReferrerRepository {
    override fun getUserReferrers(): Single<ReferrerUsersResponse> {
        return userReferrerApi.getUserReferrers()
    }
}
