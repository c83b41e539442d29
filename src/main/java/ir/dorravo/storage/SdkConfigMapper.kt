package ir.dorravo.storage

import ir.dorravo.internal.SDKConfig
import ir.dorravo.network.SDKConfigResponseModel
import io.reactivex.rxjava3.functions.Function

internal class SdkConfigMapper<T, R> private constructor() : Function<SDKConfigResponseModel, SDKConfig> {
    @Throws(Exception::class)
    override fun apply(model: SDKConfigResponseModel): SDKConfig {
        return model.sdkConfig
    }

    companion object {
        val instance = SdkConfigMapper<Any?, Any?>()
    }
}
