/*
 * When called, passes the session flow and its activity pause time to
 * dependencies.trackSessionStop.
 */
package ir.dorravo.network

import java.util.concurrent.Callable

internal class ComponentSaveTask(private val components: SessionFlow) : Callable<Unit> {
    override fun call() {
        components.let {
            it.dependencies.trackSessionStop(
                it.sessionFlow,
                it.activityPauseTime
            )
        }
    }
}
