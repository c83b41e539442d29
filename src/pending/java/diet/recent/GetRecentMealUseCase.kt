package diet.recent

import io.reactivex.Maybe
import app.diet.mapper.DietRemoteService
import app.profile.CallbackAdapter
import app.usecase.MaybeUseCase

class GetRecentMealUseCase(val dietRepository: DietRemoteService) : MaybeUseCase() {
    override fun buildUseCaseMaybe(params: Any?): Maybe {
        // params must be Params; anything else, including null, throws ClassCastException.
        with(params as Params) {
            return dietRepository.getMealFoods(dietId, meal, count).e(CallbackAdapter(this@GetRecentMealUseCase))
        }
    }

    data class Params(
        val dietId: String,
        val meal: String,
        val count: Int
    )
}
