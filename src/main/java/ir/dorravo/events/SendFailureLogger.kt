package ir.dorravo.events

import ir.dorravo.device.log.Logging
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs every failed parcel send as a warning with the parcel's event count and the exception's
 * message; no throwable type is filtered out.
 */
internal class SendFailureLogger(
    private val sender: ParcelSender,
    private val parcel: StampedParcel,
)
    : Consumer<Throwable> {

    /**
     * There were no filter applied on the type of [Throwable], since each occurred [Throwable] should be logged.
     *
     * @param exception thrown exception
     */
    override fun accept(exception: Throwable) = Logging.warn("Event", "Parcel sending failed, scheduling a retry",
        exception, "Event Count" to parcel.events.size,
        "Cause" to exception.localizedMessage
    )

}
