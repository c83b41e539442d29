/*
 * Loads the meal reminder list from the repository as a Maybe and runs it through a flatMap step
 * supplied by TaggedDispatcher.
 */
package dashboard.settings

import io.reactivex.Maybe
import app.serialization.TaggedDispatcher
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import reminder.repository.ReminderRepository

class GetVelveLinListUseCase(val settingRepository: ReminderRepository) :
    SimpleMaybeUseCase<List<VelveLinEntity>>() {

    override fun buildMaybe(): Maybe<List<VelveLinEntity>> {
        // The cast types TAG11 as a function from the list to another Maybe of that list, so the
        // flatMap result keeps the same element type.
        return settingRepository.getMealReminders().flatMap(TaggedDispatcher.TAG11 as io.reactivex.functions.Function<List<VelveLinEntity>, Maybe<List<VelveLinEntity>>>)

    }
}
