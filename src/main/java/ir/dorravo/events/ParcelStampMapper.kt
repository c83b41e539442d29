/*
 * Gives each parcel its stamps before sending. A parcel that is already a StampedParcel passes
 * through unchanged; any other parcel waits for the stamp manager's stamps and is combined with
 * them by ParcelListMapper.
 */
package ir.dorravo.events

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import ir.dorravo.messaging.Parcel

internal class ParcelStampMapper(private val parcelSender: ParcelSender) : Function<Parcel, Single<StampedParcel>> {
    override fun apply(parcel: Parcel): Single<StampedParcel> {
        // stamp the parcel
        val stampStage = parcelSender.stampManager
        return if (parcel is StampedParcel) { // This has already been stamped
            Single.just(parcel)
        } else {
            stampStage.getStamps()
                .map(ParcelListMapper(parcel))
        }
    }
}
