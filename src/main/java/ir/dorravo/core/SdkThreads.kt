package ir.dorravo.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Locale

// The SDK's threads, and the call forms of the logged-subscribe helpers that take the stream as
// an argument.

/**
 * The single thread all SDK state is touched on.
 */
fun cpuThread(): Scheduler = Schedulers.cpuScheduler

fun ioThread(): Scheduler = Schedulers.ioScheduler

fun <T : Any> subscribeLogged(observable: Observable<T>, onNext: (T) -> Unit) =
    observable.subscribeLogged(onNext = onNext)

fun subscribeCompletableLogged(completable: Completable, whenComplete: () -> Unit) =
    completable.subscribeCompletableLogged(onComplete = whenComplete)

/**
 * Lower case in Locale.US, null stays null.
 */
fun String?.lowerCaseOrNull(): String? = this?.lowercase(Locale.US)
