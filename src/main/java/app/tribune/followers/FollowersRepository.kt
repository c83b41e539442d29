package app.tribune.followers

import ae.a_2
import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs

/**
 * Paged access to follow requests and activity logs, plus setting the follow status of one user by
 * id.
 */
interface FollowersRepository {
    /**
     * Gets user follow requests.
     */
    fun getFollowers(token: String, page: Int, size: Int): m_2<ResponseTribuneUserFollowers>

    /**
     * Gets user activity logs.
     */
    fun getActivityLogs(token: String, page: Int, size: Int): m_2<ResponseTribuneUserActivityLogs>

    /**
     * Changes user follow status.
     */
    fun changeFollowStatus(token: String, userId: String, status: String): a_2
}
