package ir.dorravo

import android.app.Application
import android.content.Context
import ir.dorravo.core.AppIdHolder
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.core.ParcelAdapterRegistrar
import ir.dorravo.core.cpuScheduler
import ir.dorravo.core.scheduleOnCpu
import ir.dorravo.core.subscribeCompletableLogged
import ir.dorravo.core.subscribeLogged
import ir.dorravo.device.IdentityProvider
import ir.dorravo.device.log.Logging
import ir.dorravo.di.ContextHolder
import ir.dorravo.di.DefaultMetrixComponent
import ir.dorravo.di.MetrixComponent
import ir.dorravo.network.ActivityResumeFlow
import ir.dorravo.network.SessionEndExecutor
import ir.dorravo.network.SessionEndScheduler
import ir.dorravo.network.SessionStartFunction

/**
 * Starts the SDK: reads its manifest settings, builds the object graph and joins the session,
 * attribution and event pieces together.
 */
internal class MetrixCore(
    private val identityProvider: IdentityProvider,
    private val appInfo: AppInfo,
    private val clock: ClockFactory
) {
    /**
     * False when the app declares no "metrix_appId" meta-data; the SDK then stays off.
     */
    fun readManifestSettings(): Boolean {
        AppIdHolder.appId = identityProvider.metaData("metrix_appId") ?: return false
        identityProvider.metaData("metrix_trackerToken")?.let { appInfo.trackerToken = it }
        identityProvider.metaData("metrix_storeName")?.let { appInfo.store = it }
        return true
    }

    /**
     * Runs on the SDK's cpu thread. Resumed and paused activities update the session flow; a
     * session that ends (no activity in front) schedules the end detector, a resume cancels it.
     * Pending events are restored and sending may start once pre-init is signalled.
     */
    fun start(metrix: MetrixComponent) {
        val relays = metrix.sessionProvider.get()
        metrix.createSessionSender()
        metrix.sdkClient
        val sessionFlow = metrix.sessionFlowProvider.get()
        val resumeTracker = metrix.activityResumeTrackerProvider.get()
        resumeTracker.resumedActivities.observeOn(cpuScheduler)
            .concatMapCompletable(ActivityResumeFlow(sessionFlow))
            .subscribeCompletableLogged("Session")
        resumeTracker.pausedActivities.observeOn(cpuScheduler)
            .concatMapCompletable(SessionStartFunction(sessionFlow))
            .subscribeCompletableLogged("Session")
        sessionFlow.sessionStateSubject.observeOn(cpuScheduler).subscribeLogged("Session") { started ->
            if (started) SessionEndExecutor(sessionFlow).accept(true) else SessionEndScheduler(sessionFlow).accept(true)
        }
        metrix.eventPipelineProvider.get()
        relays.preInitRelay.accept(true)
        relays.startRelay.accept(true)
        relays.initRelay.accept(true)
        Logging.info("Init", "SDK started", "Time" to clock.now())
    }

    companion object {
        /**
         * The running SDK's component, for crash reports of its own threads; null before start.
         */
        @JvmStatic
        var component: DefaultMetrixComponent? = null

        @JvmStatic
        fun initialize(context: Context) {
            if (ComponentRegistry.isReady) return
            val metrix = MetrixComponent(ContextHolder(context.applicationContext))
            val core = metrix.metrixCoreProvider.get()
            if (!core.readManifestSettings()) {
                Logging.warn("Init", "No metrix_appId meta-data in the manifest, the SDK stays off")
                return
            }
            // Before anything builds the network client, which keeps the Moshi of that moment.
            metrix.moshiProvider.get().configure(ParcelAdapterRegistrar)
            ComponentRegistry.metrixComponent = metrix
            component = metrix
            (context.applicationContext as Application)
                .registerActivityLifecycleCallbacks(metrix.activityLifecycleObserverProvider.get())
            scheduleOnCpu { core.start(metrix) }
        }
    }
}
