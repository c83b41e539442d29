package ir.dorravo.messaging.stamps

import com.squareup.moshi.w_2
import com.squareup.moshi.y_2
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
    protected val payload by lazy { buildPayload() }
    @Throws(IOException::class)
    override fun writeJson(writer: y_2, moshi: w_2) {
        writer.writeMap(moshi, payload)
    }
}
