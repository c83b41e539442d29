/*
 * Retrofit adapter factory that lets RxJava2CallAdapterFactory build the Rx adapter for a service
 * method, then wraps it so any failure reaches subscribers as a RetrofitException.
 * ErrorHandlingCallAdapter.adapt calls the wrapped adapter and attaches onErrorResumeNext with an
 * ErrorMapper tagged 0, 1 or 2 for Completable, Single or Observable. The mapper calls back into
 * toRetrofitException, which sorts each error into an HTTP error, an IOException or anything else.
 */
package app.network.adapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.internal.operators.observable.ObservableOnErrorNext;

import io.reactivex.internal.operators.single.SingleResumeNext;

import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * A single delegate is shared by every adapter this factory creates.
     */
    public final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Rx return types are wrapped; any other (a suspend call's Call) is left to Retrofit's own
        // adapters.
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        // Under Retrofit's factory contract, a null result means this factory declines the return
        // type and the next registered factory is asked.
        return adapter == null ? null : new ErrorHandlingCallAdapter(retrofit, adapter);
    }

    public static class ErrorHandlingCallAdapter implements CallAdapter {

        public final CallAdapter delegate;
        /**
         * Only HTTP errors carry this instance into the RetrofitException; network errors get
         * null.
         */
        public final Retrofit retrofit;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            // Returning the delegate's type keeps body conversion the same as it would be without
            // the wrapper.
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {
            Object obj = delegate.adapt(call);
            Object ret;
            // The delegate's result is matched by its runtime type. Any other kind of source, such
            // as Flowable or Maybe, reaches the throw below.
            if (obj instanceof io.reactivex.Completable) {
                ErrorMapper mapper = new ErrorMapper(this, 0);
                ret = ((io.reactivex.Completable) obj).onErrorResumeNext(mapper);
            } else if (obj instanceof Single) {
                ErrorMapper mapper = new ErrorMapper(this, 1);
                ret = ((Single) obj).onErrorResumeNext(mapper);
            } else if (obj instanceof Observable) {
                ErrorMapper mapper = new ErrorMapper(this, 2);
                ret = ((Observable) obj).onErrorResumeNext(mapper);
            } else {
                throw new RuntimeException("Observable Type not supported");
            }

            return ret;
        }

        public final RetrofitException toRetrofitException(Throwable throwable) {
            // Every error is printed to standard error before it is converted.
            throwable.printStackTrace();
            // We had an http error response
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                // The message joins the status code and reason: code 404 with message Not Found
                // gives "404 Not Found". The URL comes from the raw request behind the response.
                return new RetrofitException(
                        response.code() + " " + response.message(),
                        response.raw().request().url().toString(),
                        response,
                        2,
                        null,
                        retrofit
                );
            }

            // A network error happened
            if (throwable instanceof IOException) {
                IOException ioException = (IOException)throwable;
                // A network failure has no response or URL, so those and the Retrofit instance are
                // passed as null, together with the exception itself.
                return new RetrofitException(ioException.getMessage(), null, null, 1, ioException, null);
            }

            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.fromThrowable(throwable);
        }
    }
}
