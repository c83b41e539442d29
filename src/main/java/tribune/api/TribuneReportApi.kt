/*
 * A contract for reporting a post with a reason, which yields only completion or error.
 */
package tribune.api

import io.reactivex.Completable

interface TribuneReportApi {
    fun submitReport(postId: String, reason: String): Completable
}
