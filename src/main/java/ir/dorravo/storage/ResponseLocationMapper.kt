package ir.dorravo.storage

import ir.dorravo.device.rx.ResponseBodyWrapper
import retrofit2.Response
import io.reactivex.rxjava3.functions.Function

internal class ResponseLocationMapper<T, R> private constructor() : Function<Response<*>, ResponseBodyWrapper> {
    @Throws(Exception::class)
    override fun apply(response: Response<*>): ResponseBodyWrapper {
        return ResponseBodyWrapper(response.headers()["location"])
    }

    companion object {
        val instance = ResponseLocationMapper<Any?, Any?>()
    }
}
