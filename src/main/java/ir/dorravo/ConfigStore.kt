package ir.dorravo

import com.jakewharton.rxrelay3.BehaviorRelay
import ir.dorravo.core.ConfigPair
import ir.dorravo.core.ConfigRelays
import ir.dorravo.device.PreferenceStore
import ir.dorravo.device.log.Logging

/**
 * Keeps what the analytics server assigns to this install, at present its user id, taken from the
 * answers to sent parcels.
 */
internal class ConfigStore(
    relays: ConfigRelays,
    private val pair: ConfigPair,
    preferenceStore: PreferenceStore
) {
    /**
     * The current user id, "" until the server has assigned one; replays the latest to new
     * subscribers.
     */
    val userIdRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(getUserId())

    fun getUserId(): String = pair.storage.getString(USER_ID)

    fun process(data: Map<String, Any?>?) {
        val userId = data?.get("userId") as? String
        if (!userId.isNullOrEmpty() && userId != getUserId()) {
            Logging.info("Config", "User id received", "User Id" to userId)
            pair.storage.putString(USER_ID, userId)
            userIdRelay.accept(userId)
        }
    }

    private companion object {
        const val USER_ID = "metrix_user_id"
    }
}
