/*
 * Fills a log entry saying the entry's events were ignored because too many events of this type
 * are pending, and attaches the store's pending count for that type.
 */
package ir.dorravo.events

import ir.dorravo.device.logging.Logger2

internal class PendingCountLogger(private val store: EventStore, private val event: Event) : Function1<Logger2.LogEntry, Unit> {
    override fun invoke(it: Logger2.LogEntry) {
        it.setMessage("Ignoring ${it.events.size} events with type ${event.eventType}, too many events of this type are already pending")
        it.put("Pending Count", store.eventCounts[event.eventType])
    }
}
