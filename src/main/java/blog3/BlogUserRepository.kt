/*
 * Declares blog account operations: token-authenticated profile update, avatar upload and removal,
 * username validation and user fetch, plus a phone-number login and a profile parameter object.
 */
package blog3

import io.reactivex.Completable
import io.reactivex.Single
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import okhttp3.MultipartBody

interface BlogUserRepository {
    /**
     * The only member returning a plain value rather than an Rx type.
     */
    fun getIxsaBexParams(): IxsaBexParams
    fun updateUserDetail(token: String, params: IxsaBexParams): Completable
    fun blogUserAvatar(token: String, part: MultipartBody.Part): Single<ResponseBlogUserAvatar>
    fun blogValidateUserName(token: String, userName: String): Completable
    fun deleteAvatar(token: String, userName: String): Completable
    fun login(phoneNumber: String): Single<ResponseBlogAuth>
    fun getBlogUser(token: String): Single<ResponseBlogUserDetail>
}
