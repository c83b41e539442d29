package tribune.follow

import ae.a_2
import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings

/**
 * Followings source. Both calls take the auth token first, and paging values are not checked.
 */
interface FollowingsRepository {

    fun getFollowings(token: String, userId: String, page: Int, pageSize: Int): m_2<ResponseTribuneUserFollowings>

    fun changeFollowStatus(token: String, userId: String, status: String): a_2
}
