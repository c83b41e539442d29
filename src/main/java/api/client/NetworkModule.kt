package api.client

import dagger.Module

/**
 * The network module of the object graph. Its provide methods live beside it as the static
 * provide* methods of the api.client providers (OkHttpClientBuilderProvider,
 * HttpLoggingInterceptorProvider, the Retrofit providers and one *ApiProvider per service), which
 * take this module as their first argument.
 */
@Module
class NetworkModule
