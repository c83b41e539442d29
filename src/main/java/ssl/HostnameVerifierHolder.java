package ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * The host name check UnsafeOkHttpGlideModule gives the image client: the platform's default host name verification.
 */
public final class HostnameVerifierHolder {
    public static final HostnameVerifier VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private HostnameVerifierHolder() {
    }
}
