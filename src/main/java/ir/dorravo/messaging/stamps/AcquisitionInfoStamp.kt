package ir.dorravo.messaging.stamps

import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

/**
 * A stamp that contains acquisition info of client.
 */
internal object AcquisitionInfoStamp : BaseStamp() {

    lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.ACQUISITION_INFO_STAMP

    override fun buildPayload(): Map<String, *> {
        // The component is read at build time, so the lateinit field is set before it is used.
        metrix = ComponentRegistry.metrixComponent
        // Current attribution data is read on every write, so later parcels carry updated values.
        return metrix.sdkClient.attributionData.run {
            mapOf(
                "source" to acquisitionSource,
                "campaign" to acquisitionCampaign,
                "adSet" to acquisitionAdSet,
                "ad" to acquisitionAd
            )
        }
    }

}
