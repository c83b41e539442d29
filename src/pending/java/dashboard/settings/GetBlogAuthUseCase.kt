package dashboard.settings

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import reminder.repository.ReminderRepository

class GetBlogAuthUseCase(val settingRepository: ReminderRepository) :
    MappedSingleUseCase<String, AuthResponse>() {
    /**
     * The string params is passed straight through to getBlogAuth.
     */
    override fun buildUseCaseSingle(params: String): Single<AuthResponse> {
        return settingRepository.getBlogAuth(params)
    }
}
