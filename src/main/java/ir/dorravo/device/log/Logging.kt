package ir.dorravo.device.log

import ir.dorravo.device.logging.Logger2

/**
 * The SDK's log entry point: [logger] itself, and shortcuts for the calls made most often.
 */
internal object Logging {
    val logger = Logger2()

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = logger.debug(tag, message, *data)

    fun verbose(tag: String, message: String, vararg data: Pair<String, Any?>) = logger.trace(tag, message, *data)

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) = logger.info(tag, message, *data)

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) = logger.warn(tag, message, *data)

    fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        logger.warn(tag, message, throwable, *data)

    fun error(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        logger.error(tag, message, throwable, *data)

    fun error(message: String, throwable: Throwable) = logger.error(message, throwable)

    fun e(tag: String, message: String) = logger.error(tag, message)

    fun log(tag: String, throwable: Throwable) = logger.logException(tag, throwable)
}
