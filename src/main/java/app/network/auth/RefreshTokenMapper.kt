/*
 * Recovers RxJava Single chains from authentication failures by refreshing the token and then
 * replaying a stored request. With mode 0 the input must be a Throwable. On a 401 or 403 error
 * body it calls the refresh endpoint, saves the new tokens through SaveTokenConsumer, then
 * flatMaps into a second instance with mode 1, which ignores the refresh result and returns the
 * stored request. Every other failure comes back as a Single.error wrapping a RetrofitException.
 * The refresh token is read from UserPreferences, so one must have been saved earlier.
 */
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
class RefreshTokenMapper(val request: io.reactivex.Single<*>, val mode: Int) : io.reactivex.functions.Function<Any, io.reactivex.Single<*>> {

    /**
     * The body can also throw ClassCastException when mode is 0 and o is not a Throwable.
     */
    @Throws(IOException::class)
    override fun apply(o: Any): io.reactivex.Single<*> {
        when (mode) {
            0 -> {
                val throwable = o as Throwable
                throwable.printStackTrace()
                if (throwable is RetrofitException) {
                    val errorResponse = throwable.getErrorResponse(BaseResponse::class.java)
                    if (errorResponse != null) {
                        // Only 401 and 403 start a refresh; a null statusCode skips both this
                        // branch and the next and ends in the last else.
                        if (errorResponse.statusCode != null && (errorResponse.statusCode == 401 || errorResponse.statusCode == 403)) {
                            val pref = UserPreferences.getInstance(App.context)
                            // The "-" default marks an absent key, so the check below treats
                            // absent, empty and "-" the same.
                            val refreshToken = pref.prefs.getString("refreshToken", "-")
                            return if (refreshToken != null && refreshToken != "" && refreshToken != "-") {
                                val refreshCall = BaseRetrofitFactory.createBaseRetrofit().create(RequestMethod::class.java)
                                        .refreshToken(refreshToken)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                val observed = refreshCall.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                val handled = observed.doOnError(ErrorHandler.restarting)
                                val saved = handled.doOnSuccess(SaveTokenConsumer)
                                // Mode 1 returns request unchanged, so after a successful save the
                                // original Single is subscribed again; if the refresh fails, the
                                // error passes through and request never runs.
                                saved.flatMap(RefreshTokenMapper(request, 1))
                            } else {
                                val fromThrowable = RetrofitException.fromThrowable(
                                        Throwable("refresh_token_is_empty"))
                                io.reactivex.Single.error<Any>(fromThrowable)
                            }
                        } else if (errorResponse.statusCode != null && errorResponse.statusCode != 500) {
                            val fromThrowable = RetrofitException.fromThrowable(
                                    Throwable(errorResponse.message))
                            return io.reactivex.Single.error<Any>(fromThrowable)
                        } else {
                            // Reached only for a 500 status or a null statusCode.
                            val cause = Throwable(errorResponse.message)
                            val serverException = RetrofitException(cause.message, null, null, 4, cause, null)
                            return io.reactivex.Single.error<Any>(serverException)
                        }
                    }
                }
                // Non-Retrofit errors, and Retrofit errors whose body yields no BaseResponse, are
                // rewrapped as they are.
                val fromThrowable = RetrofitException.fromThrowable(throwable)
                return io.reactivex.Single.error<Any>(fromThrowable)
            }
            else -> return request
        }
    }
}
