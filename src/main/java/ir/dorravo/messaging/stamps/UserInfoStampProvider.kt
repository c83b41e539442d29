package ir.dorravo.messaging.stamps

import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

internal object UserInfoStampProvider : BaseStamp() {
    override val type: ParcelStampType = ParcelStampType.USER_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun buildPayload(): Map<String, Any?> {
        metrix = ComponentRegistry.metrixComponent
        val userId = metrix.getStorage().getUserId().takeIf { it.isNotEmpty() }
        return mapOf("userId" to userId)
    }
}
