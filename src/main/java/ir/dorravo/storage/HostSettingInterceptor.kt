package ir.dorravo.storage

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * With the setting `dorravo.baseUrl` (a system property), the SDK's calls go to that address instead of
 * their hosts, paths kept: a run on this machine points it at the stand-in server. Unset, the hosts stand.
 */
internal object HostSettingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty("dorravo.baseUrl")?.takeIf { it.isNotEmpty() }?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
