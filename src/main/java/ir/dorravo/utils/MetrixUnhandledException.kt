package ir.dorravo.utils

/**
 * Wraps an error that escaped one of the SDK's own tasks.
 */
internal class MetrixUnhandledException(cause: Throwable) : Exception(cause)
