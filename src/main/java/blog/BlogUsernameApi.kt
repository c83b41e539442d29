/*
 * Declares a call that takes a token and a username, and either completes without a value or
 * fails.
 */
package blog

interface BlogUsernameApi {
    fun blogValidateUserName(
        token: String,
        username: String
    ): io.reactivex.Completable
}
