/*
 * Holds three BehaviorRelays fed by ActivityLifecycleObserver: resumed activity names, paused
 * activity names and deeplink Uris from VIEW intents. The init block subscribes to resumed names
 * on cpuScheduler. It appends each name to activityNames unless it repeats the last one, then asks
 * the config manager to fetch config if needed. SessionClearAction also clears activityNames when
 * a session ends.
 */
package ir.dorravo.network

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ir.dorravo.core.ConfigManager
import ir.dorravo.core.cpuScheduler
import ir.dorravo.core.subscribeLogged
import ir.dorravo.device.log.Logging

/**
 * Tracks resumed and paused activities and the deeplinks activities are launched with
 */
internal class ActivityResumeTracker(config: ConfigManager) {

    val resumedActivities = com.jakewharton.rxrelay3.BehaviorRelay.create<String>()
    val deeplinkUris = com.jakewharton.rxrelay3.BehaviorRelay.create<Uri>()
    val pausedActivities = com.jakewharton.rxrelay3.BehaviorRelay.create<String>()
    var activityNames: MutableList<String> = mutableListOf()

    init {
        resumedActivities.observeOn(cpuScheduler)
            .filter { activity -> !(activityNames.isNotEmpty() && isLastActivity(activity)) }
            .doOnNext { activity ->
                AddActivityNameTask(this, activity).call()
                config.fetchConfigIfNeeded()
            }.subscribeLogged()
    }

    fun isLastActivity(activityName: String) = activityNames.last() == activityName

    fun handleLaunchIntent(activity: Activity) {
        val action = activity.intent.action
        if (action != null && action == Intent.ACTION_VIEW) {
            Logging.logger.trace("Session", "activity launched by a deeplink",
                "action" to action,
                "data" to activity.intent.data.toString())
            activity.intent.data.let {
                if (it != null) {
                    deeplinkUris.accept(it)
                } else {
                    Logging.logger.trace("Session", "deeplink intent data was null")
                }
            }
        } else {
            Logging.logger.trace("Session", "activity launched normally")
        }
    }
}
