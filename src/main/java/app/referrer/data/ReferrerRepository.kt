package app.referrer.data

import io.reactivex.Single
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse

interface ReferrerRepository {
    /**
     * Returns the Single result produced by ReferrerApi in the implementation.
     */
    fun getUserReferrers(): Single<ReferrerUsersResponse>
}
