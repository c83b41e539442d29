package obnolia.usecase

import io.reactivex.Maybe
import app.dispatch3.DispatchingTask
import app.packages.db.ObnoLiaEntity
import app.obnolia.ObnoLiaRepository
import app.usecase.MaybeUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import calvonix.ObnoLiaMapper

class SaveCalvoNixUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : MaybeUseCase<List<ObnoLiaEntity>, ResponseCalvoNix>() {

    override fun buildUseCaseMaybe(params: ResponseCalvoNix): Maybe<List<ObnoLiaEntity>> {
        // Stored copies of the received packages are removed before the fresh ones are inserted.
        val deletePackages = obnoLiaRepository.deleteCalvoNixByIds(
            params.packages.map {
                // Duplicate ids or an empty packages list pass through unchanged; nothing is
                // filtered here.
                it._id
            }.toMutableList()
        )

        val insertPackages = params.packages.let { data ->
            obnoLiaRepository.insertCalvoNix(ObnoLiaMapper().map(data))
        }.e(DispatchingTask(params, this))

        // The deletion and insertion steps are chained, and the caller gets one result from that
        // chain as a list of entities.
        return deletePackages.b(
            insertPackages
        )
    }
}
