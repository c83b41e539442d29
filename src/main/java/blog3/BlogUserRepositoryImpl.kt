/*
 * Implements the blog user repository by forwarding each network call to its own injected API,
 * passing token and arguments through unchanged and returning that API's Rx type directly. Profile
 * parameters are instead read from secure preferences, so building them makes no request.
 */
package blog3

import io.reactivex.Completable
import io.reactivex.Single
import app.blog.prefs.SecurePreferences
import app.tribune.api.BlogAuthApi
import app.tribune.api.BlogUserApi
import blog.BlogAccountApi
import blog.BlogAvatarApi
import blog.IxsaBexApi
import blog.BlogUsernameApi
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import okhttp3.MultipartBody

class BlogUserRepositoryImpl(
    private val blogUserAvatar: BlogAvatarApi,
    private val blogValidateUserName: BlogUsernameApi,
    private val tribuneUpdateUserDetail: IxsaBexApi,
    private val blogDeleteAvatar: BlogAccountApi,
    private val getBlogAuthToken: BlogAuthApi,
    private val blogGetUser: BlogUserApi
) : BlogUserRepository {
    /**
     * The expression body takes its return type from ixsaBexUpdate, which must be a Completable to
     * satisfy the interface.
     */
    override fun updateUserDetail(
        token: String,
        ixsaBexParams: IxsaBexParams
    ) = tribuneUpdateUserDetail.ixsaBexUpdate(token, ixsaBexParams)

    override fun login(phoneNumber: String): Single<ResponseBlogAuth> {
        return getBlogAuthToken.authenticate(phoneNumber)
    }

    override fun blogUserAvatar(
        token: String,
        avatar: MultipartBody.Part
    ): Single<ResponseBlogUserAvatar> {
        return blogUserAvatar.blogUserAvatar(token, avatar)
    }

    override fun blogValidateUserName(
        token: String,
        userName: String
    ): Completable {
        return blogValidateUserName.blogValidateUserName(token, userName)
    }

    override fun getIxsaBexParams(): IxsaBexParams {
        // Uses the context held by App rather than one supplied by the caller.
        val userPrefs = SecurePreferences.getInstance(App.context)
        // Display name, privacy and bio pass an empty string as their default; the image passes
        // "avatar".
        val userDisplayName = userPrefs.prefs.getString("blog_user_name", "")
        // The !! throws NullPointerException if getUserUserName returns null.
        val userName = userPrefs.getUserUserName("")!!
        val userImage = userPrefs.getUserImage("avatar")
        val userPrivacy = userPrefs.prefs.getString("blog_user_privacy", "")
        val userBio = userPrefs.prefs.getString("blog_user_bio", "")
        // Arguments are positional, so reordering them changes which field each value fills.
        return IxsaBexParams(userDisplayName, userName, userImage, userPrivacy, userBio)
    }


    override fun getBlogUser(token: String): Single<ResponseBlogUserDetail> {
        return blogGetUser.getBlogUserDetail(token)
    }

    override fun deleteAvatar(token: String, userName: String): Completable {
        return blogDeleteAvatar.blogAccountRequest(token, userName)
    }
}
