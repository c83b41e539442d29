package ir.dorravo.messaging.stamps

import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

/**
 * User global attributes provider
 * Collects all the user global attributes from the config
 */
internal object UserGlobalAttributesStampProvider : BaseStamp() {
    override val type: ParcelStampType = ParcelStampType.USER_GLOBAL_ATTRIBUTES_STAMP

    lateinit var metrix: MetrixComponent

    override fun buildPayload(): Map<String, Any?> {
        metrix = ComponentRegistry.metrixComponent
        return metrix.getConfig().userAttributes
    }
}
