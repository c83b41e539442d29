package ir.dorravo.messaging.stamps

import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

internal object SystemAttributesStampProvider : BaseStamp() {
    override val type: ParcelStampType = ParcelStampType.SYSTEM_ATTRIBUTES_STAMP

    lateinit var metrix: MetrixComponent

    override fun buildPayload(): Map<String, Any?> {
        metrix = ComponentRegistry.metrixComponent
        val config = metrix.getConfig()

        return mapOf(
            "trackerToken" to config.trackerToken.takeIf { it.isNotEmpty() },
            "store" to config.store.takeIf { it.isNotEmpty() }
        )
    }
}
