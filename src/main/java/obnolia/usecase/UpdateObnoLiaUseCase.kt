/*
 * Updates a package through the repository, then replaces the local copy. The returned package is
 * mapped to an entity, deleted, reinserted and given its foods before the server response is
 * emitted.
 */
package obnolia.usecase

import io.reactivex.Single
import calvonix.ObnoLiaMapper
import app.packages.db.ObnoLiaFoodEntity
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia

class UpdateObnoLiaUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    MappedSingleUseCase<ResponseAddObnoLia, UpdateObnoLiaUseCase.UpdateObnoLiaParams>() {
    override fun buildUseCaseSingle(params: UpdateObnoLiaParams): Single<ResponseAddObnoLia> {
        return obnoLiaRepository
            .updateObnoLia(params.packageId, params.createObnoLiaParams)
            .flatMap { response ->
                // The stored package is replaced whole by the one the server returned.
                val entity = ObnoLiaMapper().map(response.packageModel)
                // andThen runs the insert only after the delete completes. If the insert completes
                // empty, the foods are skipped, and the empty-list default in toSingle still lets
                // the response through.
                obnoLiaRepository.deleteObnoLia(entity)
                    .andThen(obnoLiaRepository.insertObnoLia(entity))
                    .flatMap { obnoLiaRepository.insertObnoLiaFoods(response.packageModel.let { p -> p.foods.map { ObnoLiaFoodEntity(0L, p._id, it.food, it.unit, it.amount) } }) }
                    .toSingle(listOf()).map { response }
            }
    }

    /**
     * Bundles the id of the package to update with the same CreateObnoLiaParams used for creation;
     * updateObnoLia receives the two as separate arguments.
     */
    data class UpdateObnoLiaParams constructor(
        val packageId: String,
        val createObnoLiaParams: CreateObnoLiaParams
    )
}
