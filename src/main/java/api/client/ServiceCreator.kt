/*
 * Builds a service implementation for the given interface class from an already configured
 * Retrofit instance.
 */
package api.client

import retrofit2.Retrofit

object ServiceCreator {
    @JvmStatic
    fun <T : Any> createService(
            networkModule: NetworkModule,
            retrofit: Retrofit,
            parameterName: String,
            serviceClass: Class<T>, expressionText: String
    ): T {
        return retrofit.create(serviceClass)
    }
}
