/*
 * Glide module that sends every GlideUrl load through an OkHttp client built here, with its own
 * SSL socket factory and hostname verifier. Any failure while building the client is rethrown, and
 * it stops registration before the loader is replaced.
 */
package ir.norrenix.diet.utils.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule extends com.bumptech.glide.module.AppGlideModule {

    /**
     * The empty body leaves the builder's settings as they are.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        OkHttpClient okHttpClient;
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store, so
            // certificates are checked against the system roots whatever the variable name below
            // suggests.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustAllCerts = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            okhttp3.OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // Casts the first trust manager to X509TrustManager. If it is another type, the
            // ClassCastException is caught below and wrapped like any other setup error.
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustAllCerts[0]);
            // Hostname checks are delegated to ssl.HostnameVerifierHolder.VERIFIER in place of
            // OkHttp's own verifier.
            okHttpClientBuilder.hostnameVerifier(ssl.HostnameVerifierHolder.VERIFIER);

            okHttpClient = okHttpClientBuilder.build();
        }
        catch (Exception e) {
            // Failures are rethrown unchecked, so the replace call below never runs with a
            // half-built client.
            throw new RuntimeException(e);
        }

        // Swaps the GlideUrl-to-InputStream loader, so Glide's network image loads go through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(okHttpClient));
    }
}
