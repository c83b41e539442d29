package params

/**
 * Paging of the feed and of the posts of a tag: the tribune token, the tag (none for the feed),
 * the page and the page size.
 */
data class BlogPostsParams(
    val token: String?,
    val tag: String?,
    val offset: Int,
    val limit: Int
) {
    constructor(token: String?, offset: Int, limit: Int) : this(token, null, offset, limit)
}
