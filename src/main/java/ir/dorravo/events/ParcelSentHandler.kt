/*
 * The success callback for an upload: it passes the parcel's events and the server response to
 * ParcelSender.onParcelsSent, which clears those events from the store.
 */
package ir.dorravo.events

import io.reactivex.rxjava3.functions.Consumer
import ir.dorravo.network.ResponseModel

internal class ParcelSentHandler(private val parcelSender: ParcelSender, private val parcel: StampedParcel) : Consumer<@JvmSuppressWildcards ResponseModel> {
    override fun accept(resp: ResponseModel) {
        parcelSender.onParcelsSent(parcel.events, resp)
    }
}
