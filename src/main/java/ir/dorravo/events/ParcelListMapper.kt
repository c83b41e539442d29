/*
 * Pairs a fixed parcel with a list of stamps, for use as an RxJava mapping function that builds a
 * StampedParcel.
 */
package ir.dorravo.events

import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.stamp.ParcelStamp
import io.reactivex.rxjava3.functions.Function

internal class ParcelListMapper(private val parcel: Parcel) : Function<List<ParcelStamp>, StampedParcel> {
    override fun apply(t: List<ParcelStamp>): StampedParcel {
        return StampedParcel(parcel, t)
    }
}
