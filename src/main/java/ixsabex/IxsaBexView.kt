/*
 * Declares the callbacks a presenter can call on a profile-settings screen to render settings,
 * user detail and avatar, show messages, toasts or a name error, hide progress, and report API or
 * response failures with their codes.
 */
package ixsabex

import mvp.BaseView
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail

interface IxsaBexView : BaseView {
    fun showProfileSettings(params: IxsaBexParams?)
    fun showApiError(errorId: Int, errorMessage: String?)
    fun hideProgress()
    fun showMessage(message: String)
    fun showToast(s: String)
    fun showNameError(name: String)
    fun showUserDetail(response: ResponseBlogUserDetail)
    fun showAvatar(response: ResponseBlogUserAvatar)
    fun showFailure(responseCode: Int, message: String?)
}
