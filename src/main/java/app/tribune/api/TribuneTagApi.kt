/*
 * Declares tag and user searches that report only completion or failure, with no result value.
 */
package app.tribune.api

import io.reactivex.Completable

interface TribuneTagApi {
    fun searchTags(token: String?, key: String?): Completable
    fun searchUsers(token: String?, key: String?): Completable
}
