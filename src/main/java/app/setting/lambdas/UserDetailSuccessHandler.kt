/*
 * When user details arrive, this records their status as the privacy policy value, saves the
 * tribune user data, and marks the user as a blog user.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail

internal class UserDetailSuccessHandler(
    private val viewModel: SettingViewModel,
) : (ResponseBlogUserDetail) -> Unit {
    override fun invoke(detail: ResponseBlogUserDetail) {
        // A missing status is replaced, so privacyPolicy is never set to null.
        val statusValue = detail.tribuneUserData.status ?: ""
        viewModel.privacyPolicy.value = statusValue
        viewModel.saveData(detail.tribuneUserData)
        viewModel.isBlogUser.value = true
    }
}
