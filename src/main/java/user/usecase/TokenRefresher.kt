/*
 * Renews the session tokens inside a coroutine. It reads the stored refresh token, calls the
 * refresh API, and writes the new token and refresh token to preferences before calling onSuccess.
 * Any exception other than cancellation clears all stored keys, restarts the app at SplashActivity
 * in a fresh task, and then calls onError.
 */
package user.usecase

import android.content.Intent
import app.prefs.UserPreferences
import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.data.remote.UserRefreshTokenApi
import session.AppContextHolder
import session.LyticsPreferences
import session.TokenStore
import kotlin.coroutines.cancellation.CancellationException

class TokenRefresher(
    val bentoMainPreferences: UserPreferences,
    val userRefreshTokenApi: UserRefreshTokenApi
) {

    suspend fun refreshSession(
        onSuccess: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // When no refresh token has been saved, the literal "-" is sent to the API in its
            // place.
            val refreshToken = bentoMainPreferences.prefs.getString("refreshToken", "-")
            // A null response throws at !! and is handled by the generic catch below, which logs
            // the user out.
            val response = userRefreshTokenApi.refreshToken(refreshToken)!!
            bentoMainPreferences.setToken(response.token)
            val token = response.token
            // Also store the new token in the shared token preferences when an app context is available
            if (TokenStore.instance == null) {
                TokenStore.instance = TokenStore()
            }
            if (TokenStore.instance != null) {
                val context = AppContextHolder.context
                if (context != null) {
                    // The LyticsPreferences singleton is created lazily the first time a context
                    // is available.
                    if (LyticsPreferences.instance == null) {
                        LyticsPreferences.instance = LyticsPreferences(context)
                    }
                    LyticsPreferences.instance!!.preferences.edit().putString("token", token).apply()
                }
            }
            // The refresh token is stored only after the new access token, so a failure that
            // happens earlier leaves the old refresh token in place.
            bentoMainPreferences.setRefreshToken(response.refreshToken)
            onSuccess()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine does not wipe the session or
            // trigger a logout.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one thrown by onSuccess, wipes every key and logs the user
            // out.
            bentoMainPreferences.removeAllKeys()
            val intent = Intent(App.context, SplashActivity::class.java)
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the old task, so Back cannot return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            App.context.startActivity(intent)
            onError(e)
        }
    }
}
