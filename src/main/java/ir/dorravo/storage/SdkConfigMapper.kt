package ir.dorravo.storage

import ir.dorravo.network.SDKConfigResponseModel
import xe.n_2

internal class SdkConfigMapper<T, R> private constructor() : n_2<SDKConfigResponseModel, String> {
    @Throws(Exception::class)
    override fun apply(model: SDKConfigResponseModel): String {
        return model.sdkConfig
    }

    companion object {
        val instance = SdkConfigMapper<Any?, Any?>()
    }
}
