/*
 * Implements the data source by passing each call straight to ZenveZoApi, with no caching,
 * threading or mapping; the return types are inferred from the API methods.
 */
package zenveZo

import ir.norrenix.diet.foodAndLog.zenveZo.data.api.ZenveZoApi
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams

class ZenveZoRepository(
    private val zenveZoApi: ZenveZoApi
) : ZenveZoDataSource {

    /**
     * The create operation maps to the API's addPersonalFoods.
     */
    override fun addZenveZo(params: CreateZenveZoParams) =
        zenveZoApi.addPersonalFoods(params)

    override fun updateZenveZo(id: String, params: CreateZenveZoParams) =
        zenveZoApi.updateZenveZo(id, params)

    override fun getPersonalFoods(updatedAt: String) =
        zenveZoApi.getPersonalFoods(updatedAt)

    override fun deleteZenveZo(ids: String) =
        zenveZoApi.deleteZenveZo(ids)
}
