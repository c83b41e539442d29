package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.events.AbstractEvent

/**
 * A batch of events sent in one request.
 */
open class Parcel internal constructor(val id: String, internal val events: List<AbstractEvent>) {

    /**
     * Writes the parcel's fields into an object the caller has opened and closes.
     */
    open fun toJson(moshi: Moshi, json: JsonWriter) {
        val eventAdapter = moshi.adapter(AbstractEvent::class.java)
        json.name("id").value(id)
        json.name("events")
        json.beginArray()
        events.forEach { eventAdapter.toJson(json, it) }
        json.endArray()
    }

    /**
     * Parcels are only ever written.
     */
    class Adapter(private val moshi: Moshi) : JsonAdapter<Parcel>() {
        override fun fromJson(reader: JsonReader): Parcel? =
            throw UnsupportedOperationException("Parcels are not read back")

        override fun toJson(writer: JsonWriter, value: Parcel?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            value.toJson(moshi, writer)
            writer.endObject()
        }
    }
}
