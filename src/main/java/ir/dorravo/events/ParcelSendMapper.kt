/*
 * Turns a stamped parcel into a Completable that uploads it and, on success, clears its events
 * from local state. For a non-empty parcel it reads the device-info stamp, builds a signature
 * header when the SDK is signed, and sends the parcel on the IO scheduler. Results come back on
 * the CPU scheduler, where ParcelSentHandler passes the response to ParcelSender and
 * SendFailureLogger takes errors. An empty parcel only logs an error and completes at once.
 */
package ir.dorravo.events

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import ir.dorravo.core.AppIdHolder
import ir.dorravo.core.cpuThread
import ir.dorravo.core.ioThread
import ir.dorravo.core.withoutNulls
import ir.dorravo.device.log.Logging
import ir.dorravo.messaging.stamps.LazyPayloadStamp
import ir.dorravo.messaging.stamp.ParcelStampType

internal class ParcelSendMapper(private val parcelSender: ParcelSender) : Function<StampedParcel, Completable> {
    override fun apply(parcel: StampedParcel): Completable {
        // An empty parcel is logged here and then reaches the Completable.complete() branch below,
        // so nothing is sent.
        if (parcel.events.isEmpty()) {
            Logging.logger.error("Event", "Attempting to send empty parcel, ignoring parcel")
        }
        if (parcel.events.isNotEmpty()) {
            val networkComponent = parcelSender.networkComponent
            val api = networkComponent.api
            val appId = AppIdHolder.appId
            val authenticator = networkComponent.authenticator
            // The parcel must already carry a DEVICE_INFO_STAMP that is a LazyPayloadStamp: if
            // none is found, !! throws a NullPointerException, and any other stamp class makes the
            // cast throw a ClassCastException.
            val deviceInfo = (parcel.stamps
                .find { it.type == ParcelStampType.DEVICE_INFO_STAMP }!! as LazyPayloadStamp)
                .payload
                .value
                .withoutNulls()
            // The signature is computed over the first event's timestamp in milliseconds, so the
            // parcel needs at least one event, which the check above ensures.
            val timestamp = parcel.events[0].timeStamp.toMillis()

            // build the authentication header only when the SDK is signed
            var signature: String? = null
            val sdkSignature = authenticator.sdkSignature
            if (sdkSignature != null) {
                Logging.logger.info("Authentication", "SDK is signed. generating the key...")
                val generatedSignature = authenticator.generateSignature(sdkSignature, deviceInfo, timestamp)
                // The header names the secret id, the generated signature, SHA-256 as the
                // algorithm and the signed fields, the last of which is built from the device-info
                // stamp's name.
                signature = "Signature secret_id=\"${sdkSignature.secretId}\", signature=\"$generatedSignature\", " +
                    "algorithm=\"SHA-256\", headers=\"timestamp app_secret metaData.${ParcelStampType.DEVICE_INFO_STAMP.stampName}\""
            }

            // When the SDK is unsigned, signature is still null here and is passed on as null.
            val delay = api.sendEngagementEvent(appId, signature, "Android-android", "1.1.5", parcel)
                .subscribeOn(ioThread())
            // observeOn moves the success and error handlers onto the CPU scheduler, and
            // ignoreElement drops the response once ParcelSentHandler has used it, so callers see
            // only completion or the error.
            return delay
                .observeOn(cpuThread())
                .doOnSuccess(ParcelSentHandler(parcelSender, parcel))
                .doOnError(SendFailureLogger(parcelSender, parcel))
                .ignoreElement()
        } else {
            return Completable.complete()
        }
    }
}
