package blog3

import ae.a_2
import ae.m_2
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import okhttp3.MultipartBody

interface BlogUserRepository {
    /**
     * Unlike the other members, this needs no token and returns the params directly.
     */
    fun getIxsaBexParams(): IxsaBexParams
    fun updateUserDetail(token: String, params: IxsaBexParams): a_2
    fun blogUserAvatar(token: String, part: MultipartBody.Part): m_2<ResponseBlogUserAvatar>
    fun blogValidateUserName(token: String, userName: String): a_2
    fun deleteAvatar(token: String, userName: String): a_2
    fun login(phoneNumber: String): m_2<ResponseBlogAuth>
    fun getBlogUser(token: String): m_2<ResponseBlogUserDetail>
}
