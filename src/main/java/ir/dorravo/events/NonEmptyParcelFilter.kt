/*
 * An Rx predicate that lets through only stamped parcels holding at least one event.
 */
package ir.dorravo.events

import io.reactivex.rxjava3.functions.Predicate

internal object NonEmptyParcelFilter : Predicate<StampedParcel> {
    override fun test(parcel: StampedParcel): Boolean {
        return parcel.events.isNotEmpty()
    }
}
