/*
 * Wraps ParcelSender.toParcelEvents as an RxJava Function, so a batch of stored events becomes
 * their parcel-event form inside a stream.
 */
package ir.dorravo.events

import io.reactivex.rxjava3.functions.Function

internal class EventToParcelEventMapper(private val parcelSender: ParcelSender) : Function<List<Event>, List<AbstractEvent>> {
    override fun apply(events: List<Event>): List<AbstractEvent> {
        return parcelSender.toParcelEvents(events)
    }
}
