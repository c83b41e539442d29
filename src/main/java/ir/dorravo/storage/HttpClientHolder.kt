package ir.dorravo.storage

import ir.dorravo.core.stripNonAscii
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal object HttpClientHolder {
    val httpClient: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor.instance)
            .addInterceptor(HostSettingInterceptor)
            .build()

    class UserAgentInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .header(
                        "User-Agent",
                        System.getProperty("http.agent")?.stripNonAscii()?.takeIf { it.isNotEmpty() }
                            ?: "Android-Agent"
                    ).build()
            )
        }

        companion object {
            val instance = UserAgentInterceptor()
        }
    }
}
