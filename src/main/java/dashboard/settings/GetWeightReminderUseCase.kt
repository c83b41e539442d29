package dashboard.settings

import ae.f_2
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import reminder.repository.ReminderRepository

class GetWeightReminderUseCase(val settingRepository: ReminderRepository) :
    SimpleMaybeUseCase<WeightReminderEntity>() {

    /**
     * Returns the repository result directly, with no e(...) call like the meal reminder list.
     */
    override fun buildMaybe(): f_2<WeightReminderEntity> {
        return settingRepository.getWeightReminders()

    }
}
