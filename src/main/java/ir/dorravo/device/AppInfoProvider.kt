package ir.dorravo.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager

/**
 * The device's last known location and its address, for the location stamp.
 */
internal class AppInfoProvider(private val context: Context) {

    class LocationInfo(val lat: Double, val lon: Double, val address: AddressInfo?)

    class AddressInfo(
        private val country: String?,
        private val countryCode: String?,
        private val adminArea: String?,
        private val locality: String?,
        private val postalCode: String?
    ) {
        fun toMap() = mapOf(
            "country" to country,
            "countryCode" to countryCode,
            "adminArea" to adminArea,
            "locality" to locality,
            "postalCode" to postalCode
        )
    }

    /**
     * The newest last-known fix over the enabled providers; null without a location permission
     * or a fix. The address is looked up only where a geocoder is present.
     */
    @Suppress("DEPRECATION")
    fun getLocation(): LocationInfo? = try {
        val fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            null
        } else {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            manager?.getProviders(true)
                ?.mapNotNull { manager.getLastKnownLocation(it) }
                ?.maxByOrNull { it.time }
                ?.let { location ->
                    val address = if (Geocoder.isPresent()) {
                        try {
                            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    LocationInfo(
                        location.latitude, location.longitude,
                        address?.let { AddressInfo(it.countryName, it.countryCode, it.adminArea, it.locality, it.postalCode) }
                    )
                }
        }
    } catch (e: SecurityException) {
        null
    }
}
