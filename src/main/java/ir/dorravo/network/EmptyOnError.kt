/*
 * Error handler that replaces any failed stream with an empty Observable, dropping the throwable.
 */
package ir.dorravo.network

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object EmptyOnError : Function<Throwable, Observable<Any>> {
    override fun apply(it: Throwable): Observable<Any> {
        return Observable.empty()
    }

}
