/*
 * Sends a privacy settings update for a token and reports success as a Single of Boolean.
 */
package dashboard.settings

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import reminder.repository.ReminderRepository

class UpdateUserPrivacyUseCase(val settingRepository: ReminderRepository) : MappedSingleUseCase<Boolean, UpdateUserPrivacyUseCase.UpdateUserPrivacy>() {


    /**
     * Bundles the token and privacy parameters so the use case can take them as one params value.
     */
    data class UpdateUserPrivacy(
        val token: String,
        val ixsaBexParams : IxsaBexParams
    )
    override fun buildUseCaseSingle(params: UpdateUserPrivacy): Single<Boolean> {
        /**
         * toSingleDefault(true) emits true once the update completes, and an error is passed on as
         * an error, so false is never emitted.
         */
        return settingRepository.tribuneUpdatePrivacy(params.token ,params.ixsaBexParams).toSingleDefault(true)

    }
}
