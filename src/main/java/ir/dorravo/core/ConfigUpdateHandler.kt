/*
 * Saves a fetched config and the current time on the owner before notifying, so released waiters
 * read the new config.
 */
package ir.dorravo.core

import ir.dorravo.device.log.Logging
import ir.dorravo.internal.SDKConfig

internal class ConfigUpdateHandler(private val owner: ConfigManager) : Function1<SDKConfig, Unit> {
    override fun invoke(config: SDKConfig) {
        Logging.info("Config", "New SDK config retrieved", "Config" to config)
        owner.config = config
        owner.configLastUpdateTime = now()
        owner.relays.notifyConfigUpdated()
    }
}
