package ir.dorravo

import android.content.Context
import ir.dorravo.device.PreferenceStore
import ir.dorravo.network.SessionCounter
import ir.dorravo.storage.MetrixApi2

/**
 * Handed to the referrer side of the SDK; the referrer is sent with the parcels' stamps, so there
 * is nothing of its own to send yet.
 */
internal class ReportSender(
    sessionCounter: SessionCounter,
    api: MetrixApi2,
    context: Context,
    preferenceStore: PreferenceStore
)
