package ir.dorravo.events

import io.reactivex.rxjava3.internal.operators.single.SingleJust
import ir.dorravo.messaging.stamps.AcquisitionInfoStamp
import ir.dorravo.messaging.stamps.AppInfoStamp
import ir.dorravo.messaging.stamps.ConfigStamp
import ir.dorravo.messaging.stamps.ConnectionInfoStamp
import ir.dorravo.messaging.stamps.DeviceInfoStamp
import ir.dorravo.messaging.stamps.LocationInfoStamp
import ir.dorravo.messaging.stamps.ReferrerInfoStampProvider
import ir.dorravo.messaging.stamps.SimInfoStampProvider
import ir.dorravo.messaging.stamps.SystemAttributesStampProvider
import ir.dorravo.messaging.stamps.UserGlobalAttributesStampProvider
import ir.dorravo.messaging.stamps.UserInfoStampProvider
import ir.dorravo.messaging.stamp.ParcelStamp
import ir.dorravo.messaging.stamp.ParcelStampType
import io.reactivex.rxjava3.core.Single

internal class ParcelStampProvider {
    fun getStamps(): Single<List<ParcelStamp>> {
        // One stamp per ParcelStampType, picked by the type's declaration order
        return Single.just<List<ParcelStamp>>(ParcelStampType.values().map {
            // The mapping depends on ordinals, so reordering or inserting ParcelStampType
            // constants silently changes the stamp chosen. A twelfth constant throws
            // NoWhenBranchMatchedException.
            when (it.ordinal) {
                0 -> AcquisitionInfoStamp.instance
                1 -> AppInfoStamp.instance
                2 -> ReferrerInfoStampProvider.instance
                3 -> LocationInfoStamp.instance
                4 -> ConnectionInfoStamp.instance
                5 -> DeviceInfoStamp.instance
                6 -> SimInfoStampProvider.instance
                7 -> UserInfoStampProvider.instance
                8 -> SystemAttributesStampProvider.instance
                9 -> UserGlobalAttributesStampProvider.instance
                10 -> ConfigStamp.instance
                else -> throw NoWhenBranchMatchedException()
            }
        })
    }
}
