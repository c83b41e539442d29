package blog

interface BlogAccountApi {
    /**
     * Account request for the given username and password credentials.
     */
    fun blogAccountRequest(
        username: String,
        password: String
    ): io.reactivex.Completable
}
