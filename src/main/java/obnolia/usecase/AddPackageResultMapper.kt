package obnolia.usecase

import ae.m_2
import ee.c_2
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia

/**
 * The constructor fixes the result: response and kind are set once, and every call returns that
 * same response.
 */
class AddPackageResultMapper(
    private val response: ResponseAddObnoLia,
    private val kind: Int
) : c_2<List<*>, m_2<ResponseAddObnoLia>> {

    // Every kind ignores the list and emits the stored response.
    override fun apply(t: List<*>): m_2<ResponseAddObnoLia> {
        return when (kind) {
            0 -> m_2.f(response)
            else -> m_2.f(response)
        }
    }
}
