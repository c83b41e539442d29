/*
 * Observer for local log inserts: the emitted value is cast to Number and converted to Long, then
 * discarded, and errors are only printed.
 */
package app.elvitia

class LongResultSubscriber : io.reactivex.observers.DisposableMaybeObserver<Any>() {
    override fun onComplete() {
    }

    override fun onError(e1: Throwable) {
        e1.printStackTrace()
    }

    override fun onSuccess(o: Any) {
        (o as Number).toLong()
    }
}
