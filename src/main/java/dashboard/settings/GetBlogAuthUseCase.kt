/*
 * Wraps the repository's blog authentication call as a single-result use case that takes a String
 * parameter and emits the ResponseBlogAuth the repository produces.
 */
package dashboard.settings

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import reminder.repository.ReminderRepository

class GetBlogAuthUseCase(val settingRepository: ReminderRepository) :
    MappedSingleUseCase<ResponseBlogAuth, String>() {
    override fun buildUseCaseSingle(params: String): Single<ResponseBlogAuth> {
        return settingRepository.getBlogAuth(params)
    }
}
