package ir.norrenix.diet.coach

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.start.AppDriver
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Shared by the diary, meal and personal-food tests: a driver whose app starts fresh (the singletons a previous
 * test's app left behind, bound to that test's server, are dropped), with a keystore for the encrypted preferences.
 */
fun freshDriver(): AppDriver {
    for ((type, field) in STATICS) Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    if (Security.getProvider(TestKeyStore.name) == null) Security.addProvider(TestKeyStore)
    return AppDriver()
}

private val STATICS = listOf(
    "app.prefs.UserPreferences" to "instance", "app.blog.prefs.SecurePreferences" to "instance",
    "session.LyticsPreferences" to "instance", "app.network.retrofit.BaseRetrofitFactory" to "baseRetrofit",
    "app.network.retrofit.TribuneRetrofitFactory" to "tribuneRetrofit", "app.network.retrofit.TribuneRetrofitFactory" to "jsonRetrofit",
    "app.network.retrofit.TribuneRetrofitFactory" to "loggingRetrofit", "api.ApiClient" to "instance",
    "api.client.ApiClient" to "instance", "validation.DietDataRepository" to "instance",
    "analytics.EventRepository" to "instance", "database.NotificationLogDatabase" to "instance",
    "app.diet.util.AnalyticsTracker" to "INSTANCE")

/** Every fragment under [fm], depth first. */
fun allFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

inline fun <reified T : Fragment> FragmentManager.find(): T? = allFragments(this).filterIsInstance<T>().firstOrNull()

fun View.editTexts(): List<EditText> = when (this) {
    is EditText -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
    else -> emptyList()
}

/** Lays out a list off screen and returns its row [i]'s holder, to tap a view of it. */
fun RecyclerView.row(i: Int): RecyclerView.ViewHolder {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!
}

/** The answer's JSON of a GET as the signed-in user. */
fun AppDriver.get(path: String, token: String): com.fasterxml.jackson.databind.JsonNode =
    com.fasterxml.jackson.databind.ObjectMapper().readTree(call("GET", path, null, "Bearer $token"))

/** Robolectric has no "AndroidKeyStore"; the encrypted preferences keep their master key here, in memory. */
private object TestKeyStore : Provider("AndroidKeyStore", 1.0, "test keystore") {
    private val stored = Collections.synchronizedMap(HashMap<String, Key>())

    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", "Store", null, null) {
            override fun newInstance(param: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", "AesGenerator", null, null) {
            override fun newInstance(param: Any?): Any = AesGenerator()
        })
    }

    private class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { stored[alias] = it }
    }

    private class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = stored[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (stored.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { stored[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(stored.keys.toList())
        override fun engineContainsAlias(alias: String) = stored.containsKey(alias)
        override fun engineSize() = stored.size
        override fun engineIsKeyEntry(alias: String) = stored.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
