package ir.dorravo.messaging.stamps

import ir.dorravo.messaging.stamp.ParcelStampType

/**
 * A basic stamp that holds timestamp
 */
internal object ConfigStamp : BaseStamp() {

    override val type = ParcelStampType.CONFIG_STAMP

    /**
     * The time is taken when the stamp is written, not when it is created, because BaseStamp
     * rebuilds its payload.
     */
    override fun buildPayload() = mapOf("timestamp" to System.currentTimeMillis())

}
