package app.tribune.api

import io.reactivex.Maybe

/**
 * Keeps a like or unlike made offline, for the background sync to send later.
 */
interface AddLikeInDb {
    fun insertLikePost(postId: String?, liked: Boolean): Maybe<Long>
}
