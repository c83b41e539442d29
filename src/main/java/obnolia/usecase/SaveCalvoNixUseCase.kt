/*
 * Replaces the local copies of a received batch of packages. It deletes them by _id, inserts the
 * mapped packages, then inserts all their foods, and emits the mapped package entities.
 */
package obnolia.usecase

import io.reactivex.Maybe
import app.packages.db.ObnoLiaEntity
import app.obnolia.ObnoLiaRepository
import app.usecase.MaybeUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import calvonix.ObnoLiaMapper
import app.packages.db.ObnoLiaFoodEntity

class SaveCalvoNixUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : MaybeUseCase<List<ObnoLiaEntity>, ResponseCalvoNix>() {

    override fun buildUseCaseMaybe(params: ResponseCalvoNix): Maybe<List<ObnoLiaEntity>> {
        // Stored copies of the received packages are removed before the fresh ones are inserted.
        val deletePackages = obnoLiaRepository.deleteCalvoNixByIds(
            params.packages.map {
                it._id
            }.toMutableList()
        )

        // The emitted list is mapped again from params rather than read back from the store. With
        // no packages, every call receives an empty list.
        val insertPackages = params.packages.let { data ->
            obnoLiaRepository.insertCalvoNix(data.map { ObnoLiaMapper().map(it) })
        }.flatMap { ids ->
            // Foods from all packages are flattened into one insert.
            obnoLiaRepository.insertObnoLiaFoods(params.packages.flatMap { p -> p.foods.map { ObnoLiaFoodEntity(0L, p._id, it.food, it.unit, it.amount) } })
                .map { params.packages.map { ObnoLiaMapper().map(it) } }
        }

        // andThen makes the inserts wait for the delete to complete, and a failed delete skips
        // them. For example, packages with 2 and 3 foods produce a single insert of 5 food rows.
        return deletePackages.andThen(
            insertPackages
        )
    }
}
