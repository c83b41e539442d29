package dashboard.settings

import ae.a_2
import app.usecase.CompletableUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import reminder.repository.ReminderRepository

class SaveVelveLinUseCase(val settingRepository: ReminderRepository) :
    CompletableUseCase<VelveLinEntity>() {

    /**
     * Saves one entity; SaveMealRemindersUseCase is the variant that takes a list.
     */
    override fun buildUseCaseMaybe(params: VelveLinEntity): a_2 {
        return settingRepository.insertVelveLin(params)

    }
}
