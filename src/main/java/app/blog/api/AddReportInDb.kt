package app.blog.api

import io.reactivex.Maybe

/**
 * Keeps a report of a post, comment or reply (type) for the background sync to send later.
 */
interface AddReportInDb {
    fun insertReport(id: String, reason: String, type: String): Maybe<Long>
}
