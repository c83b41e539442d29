package session

import io.reactivex.observers.DisposableMaybeObserver

// Observer of a Long value; the value is ignored and errors are printed
class LongObserver : DisposableMaybeObserver<Any>() {
    // Called when a value is emitted
    override fun onSuccess(o: Any) {
        // Reads the emitted value as a Long; the result is not used
        (o as Number).toLong()
    }

    // Handles any errors occurring during the observation
    override fun onError(e: Throwable) {
        // Provides debugging output for error handling
        e.printStackTrace()
    }

    // Called on completion
    override fun onComplete() {
        // No completion logic defined here
    }
}
