/*
 * Keeps events in a private SharedPreferences file keyed by slug and batches the writes. Save and
 * Remove actions are pushed into a relay, and tryPersist pushes saves. observePersistence buffers
 * the actions on the single computation thread, and once a second passes with no new action it
 * writes the whole batch as JSON. getEvents serves an in-memory list that merges pending additions
 * and drops pending removals. countEvent keeps per-type counters in memory only.
 */
package ir.dorravo.events

import android.content.Context
import com.squareup.moshi.JsonAdapter
import ir.dorravo.core.ConfigManager
import ir.dorravo.core.MoshiHolder
import ir.dorravo.core.Schedulers
import ir.dorravo.core.subscribeLogged
import ir.dorravo.device.log.Logging
import ir.dorravo.messaging.EventType
import java.util.concurrent.TimeUnit

internal class EventStore(
    private val moshi: MoshiHolder,
    private val remoteConfig: ConfigManager,
    context: Context,
) {
    val preferences = context.getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE)
    val eventAdapter: JsonAdapter<Event> = moshi.getAdapter(Event::class.java)
    /**
     * A PublishRelay does not replay past items, so observePersistence subscribes in init before
     * any action is accepted.
     */
    val persister = com.jakewharton.rxrelay3.PublishRelay.create<StoreAction>()
    val eventCounts = mutableMapOf<EventType, Int>()
    var storedEvents = listOf<Event>()
    var pendingEvents = mutableListOf<Event>()
    var pendingRemovals = mutableSetOf<String>()
    /**
     * Slugs that a non-forced tryPersist may overwrite; an event whose slug is absent here is
     * rejected.
     */
    val existingKeys = mutableSetOf<String>()

    init {
        observePersistence()
    }

    /**
     * Queues [event] to be saved and returns true. When [isForced] is false, the event is only
     * queued if its slug is already among the existing keys; otherwise false is returned.
     */


    fun tryPersist(
        event: Event,
        isForced: Boolean = true,
    ): Boolean {
        if (!isForced && !existingKeys.contains(event.slug)) {
            return false
        }
        persister.accept(StoreAction.Save(event))
        return true
    }

    fun observePersistence() {
        // Holds the actions since the last flush. It is only touched on cpuScheduler, whose single
        // thread keeps the add and the flush from overlapping.
        val untilFlush = mutableListOf<StoreAction>()
        persister
            .observeOn(Schedulers.cpuScheduler)
            .doOnNext { untilFlush.add(it) }
            .debounce(1000, TimeUnit.MILLISECONDS, Schedulers.cpuScheduler)
            .subscribeLogged {
                // The debounced item itself is ignored because the buffer holds every action. For
                // example, saves at 0, 300 and 600 ms are written together at about 1600 ms.
                if (untilFlush.isNotEmpty()) {
                    Logging.verbose(
                        "EventStore",
                        "Persisting ${untilFlush.size} changes in event store"
                    )
                    val editor = preferences.edit()
                    untilFlush.forEach {
                        // Actions apply in arrival order, so for the same slug the later Save or
                        // Remove decides the final stored state.
                        when (it) {
                            is StoreAction.Save ->
                                editor
                                    .putString(
                                        it.event.slug,
                                        eventAdapter.toJson(it.event)
                                    )
                                    .apply()
                            is StoreAction.Remove ->
                                editor.remove(it.eventId)
                        }
                    }
                    editor.apply()
                    untilFlush.clear()
                }
            }
    }

    fun getEvents(): List<Event> {
        val finalEvents =
            storedEvents
                .run {
                    // Pending events go after the stored ones, and the pending list is then
                    // replaced so each event is merged only once.
                    if (pendingEvents.isNotEmpty()) {
                        plus(pendingEvents)
                            .run {
                                pendingEvents = mutableListOf()
                                this
                            }
                    } else {
                        this
                    }
                }
                .run {
                    // Removals run after the merge, so a just-merged event whose slug is pending
                    // removal is dropped too. For example, stored [a, b], pending [c] and removals
                    // {b} give [a, c], which also becomes the new stored list.
                    if (pendingRemovals.isNotEmpty()) {
                        filterNot { pendingRemovals.contains(it.slug) }
                            .run {
                                pendingRemovals = mutableSetOf()
                                this
                            }
                    } else {
                        this
                    }
                }
        storedEvents = finalEvents
        return finalEvents
    }

    fun countEvent(eventType: EventType) {
        // A type that was never counted starts from 0, so its first call stores 1.
        eventCounts[eventType] = 1 + (eventCounts[eventType] ?: 0)
    }

}
