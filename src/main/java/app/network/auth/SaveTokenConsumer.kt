/*
 * Persists the tokens from a refresh response. The access token goes to UserPreferences and, when
 * AppContextHolder has a context, also under "token" in LyticsPreferences. The refresh token is
 * written to UserPreferences last. TokenStore and LyticsPreferences singletons are created here
 * when absent.
 */
package app.network.auth

import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.refreshToken.RefreshTokenResponse
import app.prefs.UserPreferences
import session.AppContextHolder
import session.LyticsPreferences
import session.PreferenceUtils
import session.TokenStore

object SaveTokenConsumer : io.reactivex.functions.Consumer<RefreshTokenResponse> {
    override fun accept(t: RefreshTokenResponse) {
        UserPreferences.getInstance(App.context).setToken(t.token)
        val token = t.token
        // Also store the token in the session preferences
        if (TokenStore.instance == null) {
            TokenStore.instance = TokenStore()
        }
        if (TokenStore.instance != null) {
            val context = AppContextHolder.context
            // Without a context only the session copy is skipped; UserPreferences still receives
            // both tokens.
            if (context != null) {
                if (LyticsPreferences.instance == null) {
                    LyticsPreferences.instance = LyticsPreferences(context)
                }
                val lyticsPreferences = LyticsPreferences.instance!!
                PreferenceUtils.putString(lyticsPreferences.preferences, "token", token)
            }
        }
        UserPreferences.getInstance(App.context).setRefreshToken(t.refreshToken)
    }
}
