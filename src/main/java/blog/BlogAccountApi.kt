package blog

interface BlogAccountApi {
    /**
     * Clears the user's avatar: sends the user name with the image set to "-".
     */
    fun blogAccountRequest(
        token: String,
        userName: String
    ): io.reactivex.Completable
}
