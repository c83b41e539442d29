package app.tribune.search4

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual

interface GarleRenService {

    /**
     * The token and query are passed through, and the mutual search response comes back wrapped in
     * Single.
     */
    fun searchMutual(
        token: String,
        queryParam: String
    ): Single<ResponseGarleRenMutual>
}
