package ir.dorravo

import android.content.Context
import ir.dorravo.core.ConfigRelays
import ir.dorravo.device.PreferenceStore

/**
 * The install-referrer side of the SDK. This app ships no install-referrer client, so the referrer
 * stays as stored (unavailable unless one was saved) and sending, which waits for the referrer,
 * is released as soon as this is built.
 */
internal class MetrixEvents(
    context: Context,
    relays: ConfigRelays,
    reportSender: ReportSender,
    preferenceStore: PreferenceStore
) {
    val attributionData: ReferrerData by preferenceStore.objectPref(
        "referrer_data", ReferrerData(), ReferrerData::class.java
    )

    init {
        relays.referrerRelay.accept(true)
    }
}
