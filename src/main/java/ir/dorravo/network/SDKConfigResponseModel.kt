package ir.dorravo.network

import ir.dorravo.internal.SDKConfig

internal data class SDKConfigResponseModel(val sdkConfig: SDKConfig = SDKConfig())
