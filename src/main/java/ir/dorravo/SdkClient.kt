package ir.dorravo

import android.net.Uri
import ir.dorravo.core.AppIdHolder
import ir.dorravo.core.ConfigRelays
import ir.dorravo.core.cpuThread
import ir.dorravo.core.ioThread
import ir.dorravo.core.scheduleOnMainThread
import ir.dorravo.core.subscribeLogged
import ir.dorravo.device.PackageUtils
import ir.dorravo.device.PreferenceStore
import ir.dorravo.device.log.Logging
import ir.dorravo.events.EventTracker
import ir.dorravo.network.ActivityResumeTracker
import ir.dorravo.storage.MetrixApi2
import ir.dorravo.storage.ResponseLocationMapper

/**
 * The attribution side of the SDK. Once the server has assigned a user id, the app's user-id
 * listener is told and the install's attribution is fetched (until it is final); the app's
 * attribution listener is told each result. Deeplinks that open an activity are re-attributed, and
 * on a first install the manifest's tracker token is resolved once through its tracker link.
 */
internal class SdkClient(
    relays: ConfigRelays,
    private val courier: MetrixApi2,
    private val eventTracker: EventTracker,
    packageUtils: PackageUtils,
    resumeTracker: ActivityResumeTracker,
    preferenceStore: PreferenceStore
) {
    var attributionData: AttributionData by preferenceStore.objectPref(
        "attribution_data", AttributionData(), AttributionData::class.java
    )
    private var trackerLinkResolved: Boolean by preferenceStore.booleanPref("tracker_link_resolved", false)

    init {
        courier.config.userIdRelay
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .observeOn(cpuThread())
            .subscribeLogged("Attribution") { userId ->
                scheduleOnMainThread { Metrix.userIdListener?.onUserIdReceived(userId) }
                if (attributionData.attributionStatus != AttributionStatus.ATTRIBUTED &&
                    attributionData.attributionStatus != AttributionStatus.ATTRIBUTION_NOT_NEEDED
                ) {
                    fetchAttribution(userId)
                }
            }
        resumeTracker.deeplinkUris
            .observeOn(cpuThread())
            .subscribeLogged("Attribution") { eventTracker.trackDeeplink(it.getQueryParameter(TOKEN_PARAMETER)) }
        val trackerToken = packageUtils.getMetaData()?.getString("metrix_trackerToken")
        if (!trackerToken.isNullOrEmpty() && !trackerLinkResolved && packageUtils.isFirstInstall()) {
            resolveTrackerLink(trackerToken)
        }
    }

    private fun fetchAttribution(userId: String) {
        courier.api.getAttributionInfo(AppIdHolder.appId, userId)
            .subscribeOn(ioThread())
            .observeOn(cpuThread())
            .subscribe({ data ->
                Logging.info("Attribution", "Attribution data received", "Data" to data)
                attributionData = data
                scheduleOnMainThread { Metrix.attributionListener?.onAttributionChanged(data) }
            }, { Logging.warn("Attribution", "Fetching attribution data failed", it) })
    }

    /**
     * The tracker link answers with a redirect; a token in the address it points to is
     * re-attributed like a deeplink's.
     */
    private fun resolveTrackerLink(trackerToken: String) {
        courier.api.trackLink(trackerToken)
            .map(ResponseLocationMapper.instance)
            .subscribeOn(ioThread())
            .observeOn(cpuThread())
            .subscribe({ wrapper ->
                trackerLinkResolved = true
                wrapper.location?.let { eventTracker.trackDeeplink(Uri.parse(it).getQueryParameter(TOKEN_PARAMETER)) }
            }, { Logging.warn("Attribution", "Resolving the tracker link failed", it) })
    }

    private companion object {
        const val TOKEN_PARAMETER = "metrix_token"
    }
}
