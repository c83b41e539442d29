package ir.dorravo.messaging.stamps

import android.Manifest
import android.app.Application
import android.net.NetworkCapabilities
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.di.ContextHolder
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStamp
import okio.Buffer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The connection stamp tells the connection of the moment each parcel is written. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionInfoStampTest {

    @Test
    fun aLaterParcelCarriesTheNewConnection() {
        val app = RuntimeEnvironment.getApplication()
        if (!ComponentRegistry.isReady) ComponentRegistry.metrixComponent = MetrixComponent(ContextHolder(app))
        val helper = ComponentRegistry.metrixComponent.connectivityHelperProvider.get()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val manager = helper.connectivityManager!!
        fun stampOn(transport: Int): String {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            val buffer = Buffer()
            ParcelStamp.Adapter(Moshi.Builder().build()).toJson(JsonWriter.of(buffer), ConnectionInfoStamp)
            return buffer.readUtf8()
        }
        val onWifi = stampOn(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(onWifi, onWifi.contains("\"connectionType\":\"wifi\""))
        val onCellular = stampOn(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertTrue(onCellular, onCellular.contains("\"connectionType\":\"cellular\""))
    }
}
