package app.blog.api

/**
 * Removes a comment from the local store.
 * The local data source (validation.DietDataRepository) is the one implementation; the post
 * repository reaches its DAO through it.
 */
interface CommentDeleteDao
