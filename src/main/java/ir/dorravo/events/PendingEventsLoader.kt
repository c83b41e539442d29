/*
 * When called, restores persisted events from the store's preferences by decoding each stored JSON
 * string. Decoded events are added to the store's pending list, its existing-key set and its
 * per-type counts, and entries that fail to decode are deleted. It returns the highest send
 * priority among the restored events. It returns null when no keys exist or when every key failed
 * to decode.
 */
package ir.dorravo.events

import com.squareup.moshi.JsonDataException
import ir.dorravo.device.log.Logging
import ir.dorravo.messaging.SendPriority
import java.io.IOException
import java.util.concurrent.Callable

internal class PendingEventsLoader(private val store: EventStore) : Callable<SendPriority?> {
    @Throws(IOException::class)
    override fun call(): SendPriority? {
        val keys: Set<String> = store.preferences.all.keys
        val corrupted = mutableListOf<String>()
        val events = mutableListOf<Event>()
        if (keys.isNotEmpty()) {
            var highestSendPriority = SendPriority.WHENEVER
            keys.forEach { eventKey ->
                val data = store.preferences.getString(eventKey, "")
                if (!data.isNullOrBlank()) {
                    val event = try {
                        store.eventAdapter.fromJson(data)
                    } catch (e: Exception) {
                        // Only IO and JSON-data failures count as corruption, and any other
                        // exception propagates out of call.
                        if (e !is IOException && e !is JsonDataException) {
                            throw e
                        } else {
                            Logging.logger.logWithException("EventStore",
                                    "Unable to recover persisted event", e, "Event Data" to data)
                            corrupted.add(eventKey)
                            null
                        }
                    }
                    if (event != null) {
                        events.add(event)
                        store.countEvent(event.eventType)
                        // The running maximum starts at WHENEVER, so if every event has that
                        // priority, or every stored value is blank, WHENEVER is returned.
                        if (event.sendPriority > highestSendPriority) {
                            highestSendPriority = event.sendPriority
                        }
                    }
                }
            }
            store.pendingEvents.addAll(events)
            store.existingKeys.addAll(events.map { it.slug })
            Logging.logger.logWithData("EventStore",
                    "Restored ${keys.size} pending events, will schedule with priority $highestSendPriority",
                    "Event Types" to events.groupBy { it.eventType }.map { it.key to it.value.size }.toMap())

            // Corrupted keys are removed through the persister only after the restored events are
            // registered.
            corrupted.forEach { store.persister.accept(StoreAction.Remove(it)) }
            if (corrupted.size == keys.size) {
                // There were pending events but all of them were corrupted
                return null
            }
            return highestSendPriority
        }
        return null
    }
}
