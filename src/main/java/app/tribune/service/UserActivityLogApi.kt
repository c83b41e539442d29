/*
 * Declares one paged RxJava call that fetches a user's tribune activity logs by user id, page and
 * per-page size.
 */
package app.tribune.service

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs

interface UserActivityLogApi {

    fun getUserActivityLogs(
        userId: String,
        page: Int,
        perPage: Int
    ): Single<ResponseTribuneUserActivityLogs>
}
