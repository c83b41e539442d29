package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Metadata attached to every parcel: a named map of values.
 */
abstract class ParcelStamp {
    abstract val type: ParcelStampType

    abstract fun buildPayload(): Map<String, *>

    /**
     * Writes the payload's fields into an object the caller has opened.
     */
    @Throws(IOException::class)
    abstract fun writeJson(writer: JsonWriter, moshi: Moshi)

    fun toJson(moshi: Moshi, json: JsonWriter) = writeJson(json, moshi)

    /**
     * Writes a stamp as a JSON object; stamps are only ever written.
     */
    class Adapter(val moshi: Moshi) : JsonAdapter<ParcelStamp>() {
        override fun fromJson(reader: JsonReader): ParcelStamp? =
            throw UnsupportedOperationException("Stamps are not read back")

        override fun toJson(writer: JsonWriter, value: ParcelStamp?) {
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
