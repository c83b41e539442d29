/*
 * Maps an event to the length of its JSON text from the sender's event adapter.
 */
package ir.dorravo.events

internal class EventJsonLengthMapper(private val parcelSender: ParcelSender) : Function1<Event, Int> {
    override fun invoke(event: Event): Int {
        return parcelSender.eventAdapter.toJson(event).length
    }
}
