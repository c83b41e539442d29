package ir.dorravo.messaging.stamps

import com.squareup.moshi.w_2
import com.squareup.moshi.y_2
import ir.dorravo.core.writeMap
import ir.dorravo.messaging.stamp.ParcelStamp
import java.io.IOException

/**
 * A stamp that builds its payload again each time it is written.
 */
abstract class BaseStamp : ParcelStamp() {
    @Throws(IOException::class)
    override fun writeJson(writer: y_2, moshi: w_2) {
        // The payload is rebuilt on every write, so repeated writes can carry different values.
        writer.writeMap(moshi, buildPayload())
    }
}
