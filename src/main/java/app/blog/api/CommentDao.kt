package app.blog.api

/**
 * Saves a new comment of a post in the local store.
 * The local data source (validation.DietDataRepository) is the one implementation; the post
 * repository reaches its DAO through it.
 */
interface CommentDao
