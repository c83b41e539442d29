package app.tribune.search4

import ae.m_2
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual

interface GarleRenService {

    /**
     * The token and query are passed through, and the mutual search response comes back wrapped in
     * m_2.
     */
    fun searchMutual(
        token: String,
        queryParam: String
    ): m_2<ResponseGarleRenMutual>
}
