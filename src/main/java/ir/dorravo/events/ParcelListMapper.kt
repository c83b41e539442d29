package ir.dorravo.events

import ir.dorravo.messaging.Parcel
import xe.n_2

internal class ParcelListMapper(private val parcel: Parcel) : n_2<List<*>, StampedParcel> {
    /**
     * Pairs the fixed parcel with the stamp list it receives.
     */
    override fun apply(t: List<*>): StampedParcel {
        return StampedParcel(parcel, t)
    }
}
