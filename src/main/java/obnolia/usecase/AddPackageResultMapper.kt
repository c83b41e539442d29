/*
 * Wraps a stored ResponseAddObnoLia in an RxJava Function shaped as a flatMap step, so it can
 * follow any stage that emits a list.
 */
package obnolia.usecase

import io.reactivex.Single
import io.reactivex.functions.Function
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia

class AddPackageResultMapper(
    private val response: ResponseAddObnoLia,
    private val kind: Int
) : Function<List<*>, Single<ResponseAddObnoLia>> {

    // Every kind ignores the list and emits the stored response.
    override fun apply(t: List<*>): Single<ResponseAddObnoLia> {
        return when (kind) {
            0 -> Single.just(response)
            else -> Single.just(response)
        }
    }
}
