/*
 * Saves one VelveLinEntity through the repository as a Completable use case, with the entity
 * forwarded unchanged and completion or error coming from the repository.
 */
package dashboard.settings

import io.reactivex.Completable
import app.usecase.CompletableUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import reminder.repository.ReminderRepository

class SaveVelveLinUseCase(val settingRepository: ReminderRepository) :
    CompletableUseCase<VelveLinEntity>() {

    override fun buildUseCaseMaybe(params: VelveLinEntity): Completable {
        return settingRepository.insertVelveLin(params)

    }
}
