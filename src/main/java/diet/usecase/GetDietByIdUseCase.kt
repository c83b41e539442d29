package diet.usecase

import ae.a_2
import app.diet.mapper.DietRemoteService
import app.usecase.CompletableUseCase

class GetDietByIdUseCase(private val dietRepository: DietRemoteService) : CompletableUseCase<String>() {
    override fun buildUseCaseMaybe(params: String): a_2 {
        // The params string is the diet id given to deleteMealsByDietId, and callers get only
        // completion or error.
        return dietRepository.deleteMealsByDietId(params)
    }
}
