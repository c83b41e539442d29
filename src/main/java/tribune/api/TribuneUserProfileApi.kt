package tribune.api

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile

/**
 * Fetches the profile for targetId, sending authToken and source with the request.
 */
interface TribuneUserProfileApi {
    fun fetchUserProfile(targetId: String, authToken: String, source: String): m_2<ResponseTribuneUserProfile>
}
