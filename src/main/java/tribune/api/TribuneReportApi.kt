package tribune.api

import ae.a_2

/**
 * Reports a post with a free-text reason; no auth token is passed.
 */
interface TribuneReportApi {
    fun submitReport(postId: String, reason: String): a_2
}
