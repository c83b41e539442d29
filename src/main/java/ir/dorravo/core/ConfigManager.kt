/*
 * Checks on each fetchConfigIfNeeded call whether the stored SDK config is stale, fetches a fresh
 * one through courier.api when it is, and signals ConfigRelays once a config is usable. The config
 * and its last update time persist in storage. ConfigUpdateHandler writes both on success, while
 * ConfigErrorHandler only logs. Both then mark the config as updated, so waiters are released on
 * success and on failure.
 */
package ir.dorravo.core

import ir.dorravo.device.Duration
import ir.dorravo.device.PreferenceStore
import ir.dorravo.device.log.Logging
import ir.dorravo.device.rx.subscribeSafely
import ir.dorravo.internal.SDKConfig
import ir.dorravo.storage.MetrixApi2
import ir.dorravo.storage.SdkConfigMapper
import java.util.concurrent.TimeUnit

/**
 * Keeps the SDK config and requests a new one once the stored one is older than its update interval.
 */
internal class ConfigManager(
    val relays: ConfigRelays,
    private val courier: MetrixApi2,
    storage: PreferenceStore
) {
    var config: SDKConfig by storage.objectPref(
        "sdk_config", SDKConfig(), SDKConfig::class.java
    )
    var configLastUpdateTime: Duration by storage.objectPref(
        "config_last_update_time", Duration(0, TimeUnit.MILLISECONDS), Duration::class.java
    )

    fun fetchConfigIfNeeded() {
        // While a request is pending, later calls return here without requesting or notifying.
        if (requestPending) return

        // The comparison is strict: with the last update at 1,000,000 ms and a 1,800,000 ms
        // interval, a call at 2,800,000 ms takes the else branch, while a call at 2,800,001 ms
        // sends a request.
        if (now().toMillis() - configLastUpdateTime.toMillis() > config.configUpdateInterval.toMillis()) {
            Logging.info("Config", "Requesting for SDK Config",
                "Last update time" to configLastUpdateTime
            )
            requestPending = true
            val configSingle = courier.api.getSdkConfig("1.1.5", AppIdHolder.appId)
            configSingle.map(SdkConfigMapper.instance)
                .observeOn(cpuScheduler)
                .doOnEvent { _, _ -> requestPending = false }
                .subscribeSafely(ConfigErrorHandler(this), ConfigUpdateHandler(this))
        } else {
            relays.notifyConfigUpdated()
        }
    }

    private var requestPending = false

    companion object ConfigPlaceholderDefaults {
        val maxAge = Duration(3, TimeUnit.DAYS)
        val refreshInterval = Duration(30, TimeUnit.MINUTES)
        val retryDelay = Duration(3, TimeUnit.SECONDS)
    }
}
