/*
 * Makes a Single hand any error to a RefreshTokenMapper built around the same source Single, which
 * returns the source the stream resumes with.
 */
package app.network.auth;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import io.reactivex.internal.operators.single.SingleResumeNext;

public class ResultTransformer<T> implements SingleTransformer<T, T> {

    @Override
    public SingleSource<T> apply(Single<T> observable) {
        RefreshTokenMapper handler = new RefreshTokenMapper(observable, 0);
        return observable.onErrorResumeNext((io.reactivex.functions.Function) handler);
    }
}
