/*
 * Resume function that ErrorHandlingCallAdapter passes to onErrorResumeNext. It converts the
 * caught throwable with the adapter's toRetrofitException and returns a source of the matching
 * kind that fails with the converted exception. The type chosen in adapt selects the kind: 0 gives
 * a Completable, 1 gives a Single, and any other value gives an Observable.
 */
package app.network.adapter;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleError;

import app.network.adapter.ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter;

import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException;

/**
 * Turns an error into a failing source; the type selects which kind of
 * source is built for the adapted result.
 */
public final class ErrorMapper implements Function {
    /**
     * adapt passes only 0, 1 or 2.
     */
    public final int type;
    public final ErrorHandlingCallAdapter callAdapter;

    public ErrorMapper(ErrorHandlingCallAdapter callAdapter, int type) {
        this.type = type;
        this.callAdapter = callAdapter;
    }

    @Override
    public final Object apply(Object throwable) {
        switch (type) {
            case 0: {
                // Each branch converts exactly once, so the stack trace is printed once per error.
                RetrofitException t = callAdapter.toRetrofitException((Throwable) throwable);
                return io.reactivex.Completable.error(t);
            }
            case 1: {
                RetrofitException t = callAdapter.toRetrofitException((Throwable) throwable);
                // justCallable hands back the same converted exception each time the failing
                // Single is subscribed.
                java.util.concurrent.Callable<RetrofitException> callable = io.reactivex.internal.functions.Functions.justCallable(t);
                return io.reactivex.Single.error(callable);
            }
            default: {
                RetrofitException t = callAdapter.toRetrofitException((Throwable) throwable);
                java.util.concurrent.Callable<RetrofitException> callable = io.reactivex.internal.functions.Functions.justCallable(t);
                return io.reactivex.Observable.error(callable);
            }
        }
    }
}
