package app.grocery.shopping

// No-op onFinish callback of the search.
object NoOpCallback : () -> Unit {
    /**
     * Returns Unit and does nothing, so nothing extra runs when a search finishes.
     */
    override fun invoke() = Unit
}
