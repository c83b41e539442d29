package ir.dorravo.messaging.stamps

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import ir.dorravo.core.writeMap
import ir.dorravo.messaging.stamp.ParcelStamp
import java.io.IOException

/**
 * A stamp that builds its payload again each time it is written.
 */
abstract class BaseStamp : ParcelStamp() {
    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter, moshi: Moshi) {
        // The payload is rebuilt on every write, so repeated writes can carry different values.
        moshi.writeMap(writer, buildPayload())
    }
}
