/*
 * Exposes the stored weight reminder as a parameterless Maybe use case, and returns the
 * repository's Maybe as is, so whatever it emits, or its emptiness, reaches the caller.
 */
package dashboard.settings

import io.reactivex.Maybe
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import reminder.repository.ReminderRepository

class GetWeightReminderUseCase(val settingRepository: ReminderRepository) :
    SimpleMaybeUseCase<WeightReminderEntity>() {

    override fun buildMaybe(): Maybe<WeightReminderEntity> {
        return settingRepository.getWeightReminders()

    }
}
