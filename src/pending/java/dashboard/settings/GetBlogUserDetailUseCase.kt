package dashboard.settings

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import reminder.repository.ReminderRepository

class GetBlogUserDetailUseCase(val settingRepository: ReminderRepository) :
    MappedSingleUseCase<String, BlogUserData>() {
    /**
     * The string params goes to getBlogUserDetail unchanged; nothing is checked here.
     */
    override fun buildUseCaseSingle(params: String): Single<BlogUserData> {
        return settingRepository.getBlogUserDetail(params)
    }
}
