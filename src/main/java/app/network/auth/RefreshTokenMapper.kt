package app.network.auth

import app.hilt.tagposts.ErrorHandler
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.RequestMethod
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.network.retrofit.BaseRetrofitFactory
import app.prefs.UserPreferences
import java.io.IOException

/**
 * Mode 0 handles a failed request: on 401/403 it refreshes the token and then runs [request] again.
 * Any other mode maps the refresh result back to [request].
 */
class RefreshTokenMapper(val request: ae.m_2<*>, val mode: Int) : ee.c_2<Any, ae.m_2<*>> {

    /**
     * Mode 0 requires o to be a Throwable; the cast throws otherwise.
     */
    @Throws(IOException::class)
    override fun apply(o: Any): ae.m_2<*> {
        when (mode) {
            0 -> {
                val throwable = o as Throwable
                throwable.printStackTrace()
                if (throwable is RetrofitException) {
                    val errorResponse = throwable.getErrorResponse(BaseResponse::class.java)
                    if (errorResponse != null) {
                        // A 401 or 403 starts a token refresh. Its chain ends in a mode 1 mapper
                        // that yields [request] again.
                        if (errorResponse.statusCode != null && (errorResponse.statusCode == 401 || errorResponse.statusCode == 403)) {
                            val pref = UserPreferences.getInstance(App.getAppContext())
                            val refreshToken = pref.prefs.getString("refreshToken", "-")
                            // "-" is the default when nothing is stored, so null, empty and "-"
                            // all fail without calling the server.
                            return if (refreshToken != null && refreshToken != "" && refreshToken != "-") {
                                val refreshCall = BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
                                        .refreshToken(refreshToken)
                                        .j(uf.a_2.c)
                                val observed = ne.i_2(refreshCall, ce.a_2.a())
                                val handled = ne.c_2(observed, ErrorHandler.restarting)
                                val saved = ne.d_2(handled, SaveTokenConsumer)
                                ne.f_2(saved, RefreshTokenMapper(request, 1))
                            } else {
                                val fromThrowable = RetrofitException.fromThrowable(
                                        Throwable("refresh_token_is_empty"))
                                ne.e_2<Any>(ge.a_2.e_2(fromThrowable), 0)
                            }
                        } else if (errorResponse.statusCode != null && errorResponse.statusCode != 500) {
                            val fromThrowable = RetrofitException.fromThrowable(
                                    Throwable(errorResponse.message))
                            return ne.e_2<Any>(ge.a_2.e_2(fromThrowable), 0)
                        } else {
                            val cause = Throwable(errorResponse.message)
                            val serverException = RetrofitException(cause.message, null, null, 4, cause, null)
                            return ne.e_2<Any>(ge.a_2.e_2(serverException), 0)
                        }
                    }
                }
                // Reached for non-Retrofit throwables and for errors whose body did not parse.
                val fromThrowable = RetrofitException.fromThrowable(throwable)
                return ne.e_2<Any>(ge.a_2.e_2(fromThrowable), 0)
            }
            else -> return request
        }
    }
}
