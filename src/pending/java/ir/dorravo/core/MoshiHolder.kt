package ir.dorravo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.events.AbstractEvent
import ir.dorravo.events.Event
import ir.dorravo.internal.DateAdapter
import ir.dorravo.internal.NumberAdapterFactory
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.ParcelRevenue
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStartParcelEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SessionStopParcelEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.SystemParcelEvent
import ir.dorravo.utils.TimeAdapterFactory
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

/**
 * Holds a Moshi that configure can rebuild; adapters fetched before that keep the old instance.
 */
internal class MoshiHolder(var moshi: Moshi = defaultMoshi()) {
    // Allows Moshi configuration after initial init time
    fun configure(configurator: (Moshi.Builder) -> Unit) {
        // Moshi is immutable, so the setup is copied into a builder and replaced.
        val builder = moshi.newBuilder()
        configurator(builder)
        moshi = builder.build()
    }

    /**
     * Uses whichever instance configure last built.
     */
    fun <T> getAdapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    companion object {
        // Each polymorphic factory picks a subclass from the "type" field. Both use the same
        // EventType names, so the requested base class decides between plain and parcel events.
        private fun defaultMoshi() = Moshi.Builder()
            .add(NumberAdapterFactory())
            .add(TimeAdapterFactory)
            .add(
                RuntimeJsonAdapterFactory.of(Event::class.java, "type")
                    .registerSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
                    .registerSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
                    .registerSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
                    .registerSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
                    .registerSubtype(Revenue::class.java, EventType.REVENUE.toString())
            ).add(
                RuntimeJsonAdapterFactory.of(AbstractEvent::class.java, "type")
                    .registerSubtype(SessionStartParcelEvent::class.java, EventType.SESSION_START.toString())
                    .registerSubtype(SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString())
                    .registerSubtype(CustomParcelEvent::class.java, EventType.CUSTOM.toString())
                    .registerSubtype(SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString())
                    .registerSubtype(ParcelRevenue::class.java, EventType.REVENUE.toString())
            )
            .add(DateAdapter()).build()
    }
}
