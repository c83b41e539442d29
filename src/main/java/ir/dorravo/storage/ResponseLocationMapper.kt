package ir.dorravo.storage

import ir.dorravo.device.rx.ResponseBodyWrapper
import retrofit2.Response
import xe.n_2

internal class ResponseLocationMapper<T, R> private constructor() : n_2<Response<*>, ResponseBodyWrapper> {
    @Throws(Exception::class)
    override fun apply(response: Response<*>): ResponseBodyWrapper {
        return ResponseBodyWrapper(response.headers()["location"])
    }

    companion object {
        val instance = ResponseLocationMapper<Any?, Any?>()
    }
}
