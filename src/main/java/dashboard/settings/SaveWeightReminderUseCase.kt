/*
 * Stores one weight reminder through the repository as a Completable use case, with the entity
 * passed unchanged and completion or failure taken from the repository's insert.
 */
package dashboard.settings

import io.reactivex.Completable
import app.usecase.CompletableUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import reminder.repository.ReminderRepository

class SaveWeightReminderUseCase(val settingRepository: ReminderRepository) :
    CompletableUseCase<WeightReminderEntity>() {

    override fun buildUseCaseMaybe(params: WeightReminderEntity): Completable {
        return settingRepository.insertWeightReminder(params)

    }
}
