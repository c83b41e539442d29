package ir.dorravo.messaging.stamps

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import ir.dorravo.core.writeMap
import ir.dorravo.messaging.stamp.ParcelStamp
import java.io.IOException

/**
 * A base implementation of [ParcelStamp] with lazy [payload] implementation.
 * Child classes must provide the map implementation of their stamp payload.
 */
abstract class LazyPayloadStamp : ParcelStamp() {
    /**
     * This is built on first access and kept for the object's lifetime, so later changes to the
     * source data never appear.
     */
    val payload = lazy { buildPayload() }
    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter, moshi: Moshi) {
        moshi.writeMap(writer, payload.value)
    }
}
