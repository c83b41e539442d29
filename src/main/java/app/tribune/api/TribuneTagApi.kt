package app.tribune.api

import ae.a_2

/**
 * Tag and user searches share one signature: a token and a search key.
 */
interface TribuneTagApi {
    fun searchTags(token: String?, key: String?): a_2
    fun searchUsers(token: String?, key: String?): a_2
}
