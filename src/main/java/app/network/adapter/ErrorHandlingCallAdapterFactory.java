package app.network.adapter;

import ae.i_2;
import ae.m_2;

import bc.f_2;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import me.k_2;

import ne.j_2;

import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps whatever adapter delegate yields so errors from the adapted source become
 * RetrofitException instances.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    public final f_2 delegate = new f_2(null);

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Every return type is passed through; unsupported results are rejected only later, in
        // adapt.
        return new ErrorHandlingCallAdapter(retrofit, delegate.get(returnType, annotations, retrofit));
    }

    public static class ErrorHandlingCallAdapter implements CallAdapter {

        public final CallAdapter delegate;
        public final Retrofit retrofit;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {
            Object obj = delegate.adapt(call);
            Object ret;
            // The mapper type must match the wrapper built here: 0, 1 and 2 line up with the
            // branches in ErrorMapper.
            if (obj instanceof ae.a_2) {
                ErrorMapper mapper = new ErrorMapper(this, 0);
                ret = new je.f_2((ae.a_2) obj, mapper);
            } else if (obj instanceof m_2) {
                ErrorMapper mapper = new ErrorMapper(this, 1);
                ret = new j_2<>((m_2) obj, mapper);
            } else if (obj instanceof i_2) {
                ErrorMapper mapper = new ErrorMapper(this, 2);
                ret = new k_2<>((i_2) obj, mapper, false);
            } else {
                // Thrown from adapt, so it surfaces when the service method is called, not when
                // the factory is registered.
                throw new RuntimeException("Observable Type not supported");
            }

            return ret;
        }

        public final RetrofitException toRetrofitException(Throwable throwable) {
            // Prints every error's stack trace, including those that end up as unknown.
            throwable.printStackTrace();
            // We had an http error response
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.a;
                // Message is status code plus reason, e.g. "404 Not Found"; the URL comes from the
                // raw request.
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
                // Network failures carry no URL, response or Retrofit instance, only the cause.
                return new RetrofitException(ioException.getMessage(), null, null, 1, ioException, null);
            }

            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.fromThrowable(throwable);
        }
    }
}
