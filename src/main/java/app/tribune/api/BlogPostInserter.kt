package app.tribune.api

/**
 * Saves feed posts in the local cache.
 * The local data source (validation.DietDataRepository) is the one implementation; the
 * repositories reach its DAO through it.
 */
interface BlogPostInserter
