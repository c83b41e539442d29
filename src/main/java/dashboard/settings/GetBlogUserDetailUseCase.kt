/*
 * Exposes the repository's blog user detail lookup as a single-result use case, passing the String
 * parameter straight through and returning the repository's Single unchanged.
 */
package dashboard.settings

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import reminder.repository.ReminderRepository

class GetBlogUserDetailUseCase(val settingRepository: ReminderRepository) :
    MappedSingleUseCase<ResponseBlogUserDetail, String>() {
    override fun buildUseCaseSingle(params: String): Single<ResponseBlogUserDetail> {
        return settingRepository.getBlogUserDetail(params)
    }
}
