/*
 * Shared helpers that keep no state: Rx subscribe wrappers that log errors under the given tags,
 * CPU and main-thread scheduling, a wall-clock Duration, reflection, ASCII and lowercase string
 * helpers, Moshi map writing, null pruning and a non-negative modulo. Scheduling goes through
 * cpuScheduler, which is read again on each access.
 */
package ir.dorravo.core

import android.annotation.SuppressLint
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import ir.dorravo.device.Duration
import ir.dorravo.device.rx.CompletableErrorLogger
import ir.dorravo.device.rx.EmptyFallback
import ir.dorravo.device.rx.LogErrorConsumer
import ir.dorravo.device.rx.NextHandler
import ir.dorravo.device.rx.ObservableErrorLogger
import ir.dorravo.device.rx.SubscribeErrorLogger
import java.util.Locale
import java.util.concurrent.TimeUnit

fun <T : Any> Observable<T>.subscribeSuppressingErrors(
    vararg tags: String, onError: ((Throwable) -> Unit)? = null, onNext: ((T) -> Unit)? = null,
) {
    // Errors are logged, then swallowed by switching to an empty stream, so the subscription
    // completes.
    // A given onError is told of the error too, as of one thrown by onNext.
    doOnError(LogErrorConsumer(tags))
        .doOnError { onError?.invoke(it) }
        .onErrorResumeNext(EmptyFallback)
        .subscribe(NextHandler(onNext, onError, tags), SubscribeErrorLogger(tags))
}

// Reads a public static field by reflection; a missing class or field throws
fun readStaticField(
    className: String, fieldName: String, default: Any? = null
): Any? {
    val clazz = Class.forName(className)
    val field = clazz.getField(fieldName)
    return field.get(null)
}

fun now(): Duration =
    Duration(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

val cpuScheduler: Scheduler get() =
    Schedulers.cpuScheduler

/**
 * Builds a new NamedScheduler around the Android main-thread scheduler on every call and returns
 * the scheduled task's Disposable.
 */
fun scheduleOnMainThread(task: () -> Unit) =
    NamedScheduler("ui thread", AndroidSchedulers.mainThread()).scheduleDirect(task)

fun scheduleOnCpu(task: () -> Unit) =
    cpuScheduler.scheduleDirect(task)

fun scheduleOnCpuDelayed(delay: Duration, task: () -> Unit) =
    cpuScheduler.scheduleDirect(task, delay.toMillis(), TimeUnit.MILLISECONDS)

@SuppressLint("CheckResult")
fun <T : Any> Observable<T>.subscribeLogged(
    vararg tags: String, onNext: ((T) -> Unit)? = null,
) {
    // A null onNext becomes a no-op. The Disposable is dropped, which is why CheckResult is
    // suppressed, so the subscription can't be cancelled from here.
    subscribe(onNext ?: {}, ObservableErrorLogger(tags))
}

@SuppressLint("CheckResult")
fun Completable.subscribeCompletableLogged(
    vararg tags: String,
    onComplete: (() -> Unit)? = null,
) {
    subscribe(
        onComplete ?: {},
        CompletableErrorLogger(tags)
    )
}

/**
 * Removes every character above code point 127, so "café" becomes "caf".
 */
fun String.stripNonAscii(): String =
    replace(Regex("[^\\x00-\\x7F]"), "")


/**
 * Locale.US keeps the result the same on every device locale, for example Turkish dotless-i rules
 * don't apply.
 */
fun lowerCaseOrNull(str: String?) =
    str?.lowercase(Locale.US)

// Doesn't handle nested lists
fun Moshi.writeMap(writer: JsonWriter, map: Map<String, Any?>) {
    // Writes only name/value pairs, so the caller must already have begun the enclosing object.
    // Null values and values of other types drop their key. For example,
    // {"a":1,"b":null,"c":{"d":"x"}} is written as "a":1,"c":{"d":"x"}.
    for ((key, value) in map) {
        if (value == null) continue
        val isString = value is String
        val isBool = value is Boolean
        val isNumber = value is Number
        val isLong = value is Long
        val isDouble = value is Double
        val isMap = value is Map<*, *>
        if (isString || isBool || isNumber || isLong || isDouble || isMap) {
            writer.name(key)
            when {
                isString -> writer.value(value as String?)
                isBool -> writer.value(value as Boolean?)
                isNumber -> writer.value(value as Number)
                isLong -> writer.value(value as Long)
                isDouble -> writer.value(value as Double)
                isMap -> {
                    writer.beginObject()
                    writeMap(writer, value as Map<String, Any?>)
                    writer.endObject()
                }
            }
        }
    }
}

/**
 * Recurses into nested maps, so {"a":null,"b":{"c":null,"d":1}} gives {"b":{"d":1}}. A nested map
 * whose entries are all null stays as an empty map.
 */
fun Map<String, Any?>.withoutNulls(): Map<String, Any> {
    val out = mutableMapOf<String, Any>()
    for ((key, value) in entries) {
        when (value) {
            null -> continue
            is Map<*, *> -> out.put(key, (value as Map<String, Any?>).withoutNulls())
            else -> out.put(key, value)
        }
    }
    return out
}

// Remainder of x by y that is never negative for a positive y
fun modulo(x: Long, y: Int): Int {
    val div = y.toLong()
    // Adding y before the second remainder lifts negative remainders. For example, x=-7 and y=3
    // gives -1, then 2, then 2. A y of 0 throws ArithmeticException.
    return (((x % div) + div) % div).toInt()
}
