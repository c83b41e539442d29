/*
 * Hands an error that has nowhere else to go to the current thread's uncaught-exception handler. A
 * null argument is replaced by a throwable built from a fixed message. Any throwable outside the
 * six listed RxJava and runtime types is wrapped in UndeliverableException. The stack trace of the
 * result is then printed, and the handler is invoked synchronously on the calling thread.
 */
package app.rx;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import nf.e_2;

public final class RxErrorHandler {
    public static void reportError(Throwable error) {
        if (error == null) {
            error = e_2.b("onError called with a null Throwable.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            // Errors that are not known bug types are wrapped as undeliverable
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
