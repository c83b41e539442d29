package app.tribune.api

/**
 * Reads the feed posts cached locally.
 * The local data source (validation.DietDataRepository) is the one implementation; the
 * repositories reach its DAO through it.
 */
interface OfflineBlogPostGetter
