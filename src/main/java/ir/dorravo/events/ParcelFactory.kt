/*
 * An Rx function that puts a list of parcel events into a new Parcel, whose id comes from
 * IdGenerator.generate(16).
 */
package ir.dorravo.events

import io.reactivex.rxjava3.functions.Function
import ir.dorravo.device.IdGenerator
import ir.dorravo.messaging.Parcel

internal object ParcelFactory : Function<List<AbstractEvent>, Parcel> {
    override fun apply(events: List<AbstractEvent>): Parcel {
        // create parcel object
        return Parcel(IdGenerator.generate(16), events)
    }
}
