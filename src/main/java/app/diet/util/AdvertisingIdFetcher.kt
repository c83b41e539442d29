/*
 * Looks up the device advertising ID through Google Play services' AdvertisingIdClient, returning
 * null whenever it cannot be read.
 */
package app.diet.util

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ir.norrenix.diet.application.App
import java.util.concurrent.Callable

class AdvertisingIdFetcher : Callable<String?> {
    override fun call(): String? {
        var adInfo: AdvertisingIdClient.Info? = null
        var id: String? = null
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.context)
        } catch (ex: Exception) {
        }
        // If the lookup above failed, adInfo is still null and the !! throws; this catch turns
        // that into a null result.
        try {
            id = adInfo!!.id
        } catch (ex: Exception) {
        }
        return id
    }

    companion object {
        @JvmField
        val instance = AdvertisingIdFetcher()
    }
}
