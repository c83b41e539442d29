package app.mellara;

import ae.l_2;
import ae.m_2;

import ee.b_2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

/**
 * Error handling and scheduler set-up for the app's Rx code; errors end at an optional handler or
 * the thread's uncaught exception handler.
 */
public final class MellaRa {

    public static volatile b_2<? super Throwable> errorHandler;

    /**
     * Calls the error handler function if present, otherwise hands the error to the
     * current thread's uncaught exception handler.
     *
     * @param error the error to handle; null is replaced by a {@link NullPointerException}
     */
    public static void onError(Throwable error) {
        // Read once into a local, so a concurrent change of the volatile field cannot swap
        // handlers between the null check and the call.
        b_2<? super Throwable> f = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // errors that are not known RxJava errors are wrapped as undeliverable
            if (!(error instanceof OnErrorNotImplementedException
                    || error instanceof MissingBackpressureException
                    || error instanceof IllegalStateException
                    || error instanceof NullPointerException
                    || error instanceof IllegalArgumentException
                    || error instanceof CompositeException)) {
                // instanceof also lets subclasses of the listed types through unwrapped; a
                // NumberFormatException, for example, stays as it is.
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e2) {
                // If the handler itself throws, that exception is reported first, and the original
                // error is still reported below.
                e2.printStackTrace(); // NOPMD
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e2);
            }
        }

        error.printStackTrace(); // NOPMD
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    @SuppressWarnings("unchecked")
    public static <T> m_2<T> onAssembly(m_2<T> source) {
        // Returns the source unchanged; no hook is applied.
        return source;
    }

    /**
     * Calls the callable and returns the scheduler it supplies.
     *
     * @param scheduler the callable supplying the scheduler
     * @return the scheduler, never null
     */
    public static l_2 initScheduler(Callable<l_2> scheduler) {
        try {
            l_2 v = scheduler.call();
            if (v == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return v;
        } catch (Throwable e) {
            // Any failure, including the null-result NullPointerException above, goes through
            // se.b_2.a and is rethrown unchecked.
            throw se.b_2.a(e);
        }
    }
}
