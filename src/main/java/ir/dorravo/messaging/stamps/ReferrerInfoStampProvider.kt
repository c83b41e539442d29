package ir.dorravo.messaging.stamps

import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

internal object ReferrerInfoStampProvider : BaseStamp() {
    override val type: ParcelStampType = ParcelStampType.REFERRER_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun buildPayload(): Map<String, Any?> {
        metrix = ComponentRegistry.metrixComponent
        val referrerData = metrix.createSessionSender().attributionData
        return mapOf(
            "available" to referrerData.available,
            "ibt" to referrerData.ibt,
            "referralTime" to referrerData.referralTime,
            "referrer" to referrerData.referrer
        )
    }
}
