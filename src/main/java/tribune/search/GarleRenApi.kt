package tribune.search

import ae.m_2
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface GarleRenApi {
    /**
     * The token comes before the search text.
     */
    fun searchUsers2(token: String,query: String): m_2<ResponseGarleRenUser>
}
