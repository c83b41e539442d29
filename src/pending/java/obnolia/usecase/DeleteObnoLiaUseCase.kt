package obnolia.usecase

import io.reactivex.Single
import app.dispatch3.DispatchingTask
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase

class DeleteObnoLiaUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    MappedSingleUseCase<String, String>() {
    override fun buildUseCaseSingle(params: String): Single<String> {
        // deleteFoodLogs takes a list, so the single id is wrapped in a one-element mutable list.
        return obnoLiaRepository.deleteFoodLogs(mutableListOf(params))
            .e(DispatchingTask(this, params))
    }
}
