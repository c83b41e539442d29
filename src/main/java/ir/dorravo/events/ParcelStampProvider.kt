/*
 * Builds a list with one stamp per ParcelStampType constant, choosing each stamp by the constant's
 * ordinal, and wraps it in a Single. The list follows the enum's declaration order, so reordering
 * or inserting ParcelStampType constants changes which stamp each position gets.
 */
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
            // Only ordinals 0 to 10 are mapped. An ordinal of 11 or more throws
            // NoWhenBranchMatchedException inside map. This happens before Single.just runs, so
            // getStamps itself throws and no Single is returned.
            when (it.ordinal) {
                0 -> AcquisitionInfoStamp
                1 -> AppInfoStamp
                2 -> ReferrerInfoStampProvider
                3 -> LocationInfoStamp
                4 -> ConnectionInfoStamp
                5 -> DeviceInfoStamp
                6 -> SimInfoStampProvider
                7 -> UserInfoStampProvider
                8 -> SystemAttributesStampProvider
                9 -> UserGlobalAttributesStampProvider
                10 -> ConfigStamp
                else -> throw NoWhenBranchMatchedException()
            }
        })
    }
}
