package ir.dorravo.core

import ir.dorravo.device.log.Logging

/**
 * Logs the failure and leaves the stored config and timestamp unchanged.
 */
internal class ConfigErrorHandler(private val owner: ConfigManager) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logging.error("Config", "Failed to retrieve SDK config", e)
        // call handler function even on config retrieve failure
        owner.relays.notifyConfigUpdated()
    }
}
