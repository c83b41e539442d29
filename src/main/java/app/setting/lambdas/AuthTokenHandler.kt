/*
 * Handles a successful login response: it saves the returned token in secure preferences, then
 * passes that same token to the view model to fetch the user's tribune data.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import app.blog.prefs.SecurePreferences

internal class AuthTokenHandler(
    private val viewModel: SettingViewModel,
) : (ResponseBlogAuth) -> Unit {
    override fun invoke(auth: ResponseBlogAuth) {
        val securePreferences = SecurePreferences.getInstance(viewModel.context)
        val authToken = auth.token
        securePreferences.setToken(authToken)
        val token = auth.token
        // The token is saved before this request starts.
        viewModel.getUserTribuneData(token)
    }
}
