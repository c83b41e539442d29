/*
 * Logs each failure from restoring events by wrapping the throwable in an EventRestoreException,
 * under the Event tag.
 */
package ir.dorravo.events

import ir.dorravo.device.log.Logging
import ir.dorravo.messaging.EventRestoreException

internal object RestoreFailureLogger : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Logging.logger.logException("Event", EventRestoreException("Restoring events failed", t))
    }
}
