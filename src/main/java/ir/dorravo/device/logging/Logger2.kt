package ir.dorravo.device.logging

import android.util.Log
import ir.dorravo.core.Schedulers
import ir.dorravo.device.Duration
import ir.dorravo.utils.log.LogLevel
import java.util.concurrent.TimeUnit

/**
 * The SDK's logger. Each entry carries a level, tags, a message, an optional throwable and named
 * values, and is written to logcat under the "Metrix" tag. Entries built with [LogEntry.aggregate]
 * are held for their window, and entries with the same key within it are folded into one.
 */
internal class Logger2 {
    private val aggregating = mutableMapOf<String, LogEntry>()

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.TRACE).tags(tag).message(message).putAll(data))

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.DEBUG).tags(tag).message(message).putAll(data))

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.INFO).tags(tag).message(message).putAll(data))

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.WARN).tags(tag).message(message).putAll(data))

    fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.WARN).tags(tag).message(message).error(throwable).putAll(data))

    fun warning(tag: String, message: String, vararg data: Pair<String, Any?>) = warn(tag, message, *data)

    fun error(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.ERROR).tags(tag).message(message).putAll(data))

    fun error(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        log(builder().level(LogLevel.ERROR).tags(tag).message(message).error(throwable).putAll(data))

    fun error(message: String, throwable: Throwable) =
        log(builder().level(LogLevel.ERROR).message(message).error(throwable))

    fun logException(tag: String, throwable: Throwable) =
        log(builder().level(LogLevel.ERROR).tags(tag).message(throwable.message ?: "").error(throwable))

    fun logWithException(tag: String, message: String, throwable: Throwable, vararg data: Pair<String, Any?>) =
        error(tag, message, throwable, *data)

    fun logWithData(tag: String, message: String, vararg data: Pair<String, Any?>) = info(tag, message, *data)

    fun builder() = LogEntry()

    fun log(entry: LogEntry) {
        val key = entry.aggregationKey
        if (key == null) {
            write(entry)
            return
        }
        synchronized(aggregating) {
            val pending = aggregating[key]
            if (pending != null) {
                pending.events.add(entry)
                return
            }
            aggregating[key] = entry.also { it.events.add(entry) }
        }
        Schedulers.cpuScheduler.scheduleDirect({
            synchronized(aggregating) { aggregating.remove(key) }
            entry.aggregator?.invoke(entry)
            write(entry)
        }, entry.aggregationWindow.toMillis(), TimeUnit.MILLISECONDS)
    }

    private fun write(entry: LogEntry) {
        val text = buildString {
            if (entry.tagList.isNotEmpty()) append(entry.tagList.joinToString(prefix = "[", postfix = "] "))
            append(entry.messageText)
            if (entry.data.isNotEmpty()) append(entry.data.entries.joinToString(prefix = "  ") { "${it.key}: ${it.value}" })
        }
        when (entry.logLevel) {
            LogLevel.TRACE -> Log.v(TAG, text, entry.throwable)
            LogLevel.DEBUG -> Log.d(TAG, text, entry.throwable)
            LogLevel.INFO -> Log.i(TAG, text, entry.throwable)
            LogLevel.WARN -> Log.w(TAG, text, entry.throwable)
            LogLevel.ERROR, LogLevel.WTF -> Log.e(TAG, text, entry.throwable)
        }
    }

    class LogEntry {
        var logLevel = LogLevel.INFO
        var messageText = ""
        var throwable: Throwable? = null
        val tagList = mutableListOf<String>()
        val data = linkedMapOf<String, Any?>()
        /** The entries folded into this one while it is aggregated (itself first). */
        val events = mutableListOf<LogEntry>()
        internal var aggregationKey: String? = null
        internal var aggregationWindow = Duration(0, TimeUnit.MILLISECONDS)
        internal var aggregator: ((LogEntry) -> Unit)? = null

        fun level(level: LogLevel) = apply { logLevel = level }
        fun message(message: String) = apply { messageText = message }
        fun setMessage(message: String) { messageText = message }
        fun tags(vararg tags: String) = apply { tagList.addAll(tags) }
        fun error(throwable: Throwable?) = apply { this.throwable = throwable }
        fun put(key: String, value: Any?) = apply { data[key] = value }
        fun putAll(values: Array<out Pair<String, Any?>>) = apply { values.forEach { data[it.first] = it.second } }

        /**
         * Holds the entry for [window]; same-key entries logged meanwhile join [events], and
         * [aggregator] then rewrites the entry once before it is written.
         */
        fun aggregate(key: String, window: Duration, aggregator: (LogEntry) -> Unit) = apply {
            aggregationKey = key
            aggregationWindow = window
            this.aggregator = aggregator
        }
    }

    private companion object {
        const val TAG = "Metrix"
    }
}
