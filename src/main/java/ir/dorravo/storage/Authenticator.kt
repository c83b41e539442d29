package ir.dorravo.storage

import java.security.MessageDigest

/**
 * The app secret a signed SDK build sends parcels with.
 */
internal class SdkSignature(val secretId: String, val secret: String)

/**
 * Signs parcels when the app has an SDK secret ([sdkSignature]); without one they go unsigned.
 */
internal class Authenticator(var sdkSignature: SdkSignature? = null) {
    /**
     * SHA-256, as hex, over the signed fields in the order the header lists them: the timestamp,
     * the secret and the device-info stamp (its keys sorted).
     */
    fun generateSignature(signature: SdkSignature, deviceInfo: Map<String, Any>, timestamp: Long): String {
        val deviceText = deviceInfo.toSortedMap().entries.joinToString(",") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$timestamp ${signature.secret} $deviceText".toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
