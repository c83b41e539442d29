/*
 * A contract for fetching a user's profile by target id and source, authorized by a token and
 * emitted once as a Single.
 */
package tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile

interface TribuneUserProfileApi {
    fun fetchUserProfile(targetId: String, authToken: String, source: String): Single<ResponseTribuneUserProfile>
}
