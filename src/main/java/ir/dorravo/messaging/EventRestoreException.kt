package ir.dorravo.messaging

/**
 * Restoring the persisted events failed.
 */
internal class EventRestoreException(message: String, cause: Throwable) : Exception(message, cause)
