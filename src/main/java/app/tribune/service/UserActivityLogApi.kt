package app.tribune.service

import ae.m_2
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs

/**
 * Fetches one page of a user's activity logs, selected by page and perPage.
 */
interface UserActivityLogApi {

    fun getUserActivityLogs(
        userId: String,
        page: Int,
        perPage: Int
    ): m_2<ResponseTribuneUserActivityLogs>
}
