package dashboard.settings

import ae.m_2
import app.usecase.MappedSingleUseCase
import reminder.repository.ReminderRepository

class GetBlogUserDetailUseCase(val settingRepository: ReminderRepository) :
    MappedSingleUseCase<String, BlogUserData>() {
    /**
     * The string params goes to getBlogUserDetail unchanged; nothing is checked here.
     */
    override fun buildUseCaseSingle(params: String): m_2<BlogUserData> {
        return settingRepository.getBlogUserDetail(params)
    }
}
