/*
 * Fetches package details for the given string and removes locally stored packages that the server
 * lists as deleted before emitting the response.
 */
package obnolia.usecase

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase

class GetObnoLiaDetailUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : MappedSingleUseCase<ResponseCalvoNix, String>() {
    override fun buildUseCaseSingle(params: String): Single<ResponseCalvoNix> {
        return obnoLiaRepository.getCalvoNix(params)
            .flatMap { response ->
                // Packages the server reports deleted are removed from the local store before the
                // response is emitted.
                val deleted = response.deletedPackages
                // A null or empty list skips the store call entirely; if the delete fails, the
                // whole Single fails and no response is emitted.
                if (deleted.isNullOrEmpty()) Single.just(response)
                else obnoLiaRepository.deleteCalvoNixByIds(deleted).andThen(Single.just(response))
            }
    }
}
