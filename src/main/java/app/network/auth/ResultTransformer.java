package app.network.auth;

import ae.m_2;
import ae.o_2;
import ae.p_2;

import ne.j_2;

/**
 * Routes every stream it is given through RefreshTokenMapper, keeping the element type.
 */
public class ResultTransformer<T> implements p_2<T, T> {

    @Override
    public o_2<T> a(m_2<T> observable) {
        RefreshTokenMapper handler = new RefreshTokenMapper(observable, 0);
        return new j_2<>(observable, handler);
    }
}
