package obnolia.usecase

import io.reactivex.Maybe
import app.foodlog3.MultiCallback
import app.obnolia.ObnoLiaRepository
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel

class GetObnoLiaCaloriesUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : SimpleMaybeUseCase<List<ObnoLiaCalorieModel>>() {

    /**
     * This takes no params; every stored personal package is fetched and passed through
     * MultiCallback with this use case.
     */
    override fun buildMaybe(): Maybe<List<ObnoLiaCalorieModel>> {
        return obnoLiaRepository.getAllCalvoNix()
            .e(MultiCallback(this))
    }

}
