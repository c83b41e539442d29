package ir.dorravo.messaging.stamps

import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

/**
 * A stamp that contains info of client's location.
 */
internal object LocationInfoStamp : LazyPayloadStamp() {

    lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.LOCATION_INFO_STAMP

    override fun buildPayload(): Map<String, *> {
        metrix = ComponentRegistry.metrixComponent
        // getLocation may return null, and then lat, lon and address are all sent as null. The
        // location is read once per process because the payload is lazy.
        return metrix.appInfoProvider.get().getLocation()
            .run {
                mapOf(
                    "lat" to this?.lat,
                    "lon" to this?.lon,
                    "address" to this?.address?.toMap()
                )
            }
    }
}
