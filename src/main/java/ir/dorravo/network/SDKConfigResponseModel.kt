package ir.dorravo.network

import ir.dorravo.internal.SDKConfig

data class SDKConfigResponseModel(val sdkConfig: SDKConfig = SDKConfig())
