/*
 * An Rx consumer that serializes a stamped parcel with the sender's parcel adapter and logs the
 * JSON, its length and the parcel id before sending.
 */
package ir.dorravo.events

import io.reactivex.rxjava3.functions.Consumer
import ir.dorravo.device.log.Logging

internal class ParcelSendLogger(private val parcelSender: ParcelSender) : Consumer<StampedParcel> {
    override fun accept(parcel: StampedParcel) {
        val json = parcelSender.parcelAdapter.toJson(parcel)
        Logging.logger.info("Event", "Sending parcel", "Parcel" to json, "Size" to json.length, "Id" to parcel.id)
    }
}
