package dashboard.settings

import ae.m_2
import app.usecase.MappedSingleUseCase
import reminder.repository.ReminderRepository

class GetBlogAuthUseCase(val settingRepository: ReminderRepository) :
    MappedSingleUseCase<String, AuthResponse>() {
    /**
     * The string params is passed straight through to getBlogAuth.
     */
    override fun buildUseCaseSingle(params: String): m_2<AuthResponse> {
        return settingRepository.getBlogAuth(params)
    }
}
