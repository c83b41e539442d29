/*
 * Holds one boolean BehaviorRelay per startup signal, each starting at false. Producers accept
 * true to raise a signal. Because a BehaviorRelay replays its latest value, the wait methods
 * complete for subscribers that arrive after the signal as well as before it.
 */
package ir.dorravo.core

import android.content.Context
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Predicate

internal class ConfigRelays(context: Context) {
    val preInitRelay = BehaviorRelay.createDefault(false)
    val startRelay = BehaviorRelay.createDefault(false)
    val configRequestRelay = BehaviorRelay.createDefault(false)
    val configUpdateRelay = BehaviorRelay.createDefault(false)
    val initRelay = BehaviorRelay.createDefault(false)
    val referrerRelay = BehaviorRelay.createDefault(false)

    /**
     * Accepting true again re-emits it, but each waiter has already finished after its first true.
     */
    fun notifyConfigUpdated() = configUpdateRelay.accept(true)

    fun notifyConfigRequested() = configRequestRelay.accept(true)

    // Completes as soon as the relay holds true, also when it was set before subscribing
    fun waitForConfigUpdate(): Completable = configUpdateRelay
        .filter(ConfigUpdateFilter)
        .take(1)
        .ignoreElements()
        .observeOn(cpuScheduler)

    /**
     * Same pattern as waitForConfigUpdate, released by the first true on preInitRelay.
     */
    fun waitForPreInit(): Completable = preInitRelay
        .filter(PreInitFilter)
        .take(1)
        .ignoreElements()
        .observeOn(cpuScheduler)

    object ConfigUpdateFilter : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean = t
    }

    object PreInitFilter : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean = t
    }
}
