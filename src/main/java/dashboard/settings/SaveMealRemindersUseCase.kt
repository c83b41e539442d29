/*
 * Saves a batch of meal reminders through the repository as a Completable use case, and completes
 * or fails as the repository's insert does.
 */
package dashboard.settings

import io.reactivex.Completable
import app.usecase.CompletableUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import reminder.repository.ReminderRepository

class SaveMealRemindersUseCase(val settingRepository: ReminderRepository) :
    CompletableUseCase<List<VelveLinEntity>>() {

    override fun buildUseCaseMaybe(params: List<VelveLinEntity>): Completable {
        // toMutableList always builds a new list, so the repository receives a copy and not the
        // caller's list.
        return settingRepository.insertMealReminders(params.toMutableList())

    }
}
