/*
 * Forwards Android activity lifecycle callbacks into ActivityResumeTracker. Creation hands the
 * activity to handleLaunchIntent so any deeplink is captured, while resume and pause push the
 * activity's simple class name into the tracker's relays. The started, stopped, save-state and
 * destroyed callbacks do nothing. Each active callback wraps its work in a try/catch, so a failure
 * is logged and, when a component is registered, passed to its crash reporter instead of
 * propagating into the app's lifecycle dispatch.
 */
package ir.dorravo.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.device.log.Logging
import ir.dorravo.di.DefaultMetrixComponent
import ir.dorravo.utils.MetrixUnhandledException

/**
 * Captures activity lifecycle events to be used in session flow tracking
 */
internal class ActivityLifecycleObserver(private val activityTracker: ActivityResumeTracker) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            Logging.logger.debug("Session", "Activity ${activity.javaClass.simpleName} was created.")
            activityTracker.handleLaunchIntent(activity)
        } catch (t: Throwable) {
            // The crash reporter is reached only when ComponentRegistry holds a component; with
            // none, the error is logged and then dropped.
            Logging.logger.error("Unhandled error occurred in Metrix Main Thread", MetrixUnhandledException(t))
            ComponentRegistry.metrixComponent?.let { component ->
                (component as DefaultMetrixComponent).crashReporter()?.reportCrash(t, "Unhandled error occurred in Metrix Main Thread")
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        try {
            Logging.logger.debug("Session", "Activity ${activity.javaClass.simpleName} was paused.")
            // Only the simple class name is sent, so two activity classes with the same simple
            // name in different packages look identical downstream.
            activityTracker.pausedActivities.accept(activity.javaClass.simpleName)
        } catch (t: Throwable) {
            Logging.logger.error("Unhandled error occurred in Metrix Main Thread", MetrixUnhandledException(t))
            ComponentRegistry.metrixComponent?.let { component ->
                (component as DefaultMetrixComponent).crashReporter()?.reportCrash(t, "Unhandled error occurred in Metrix Main Thread")
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            Logging.logger.debug("Session", "Activity ${activity.javaClass.simpleName} was resumed.")
            activityTracker.resumedActivities.accept(activity.javaClass.simpleName)
        } catch (t: Throwable) {
            Logging.logger.error("Unhandled error occurred in Metrix Main Thread", MetrixUnhandledException(t))
            ComponentRegistry.metrixComponent?.let { component ->
                (component as DefaultMetrixComponent).crashReporter()?.reportCrash(t, "Unhandled error occurred in Metrix Main Thread")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
