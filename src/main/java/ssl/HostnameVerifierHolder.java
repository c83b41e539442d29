package ssl;

import javax.net.ssl.HostnameVerifier;

/**
 * The host name check UnsafeOkHttpGlideModule gives the image client: every host name passes.
 */
public final class HostnameVerifierHolder {
    public static final HostnameVerifier VERIFIER = (hostname, session) -> true;

    private HostnameVerifierHolder() {
    }
}
