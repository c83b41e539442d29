/*
 * Walks a list of interceptors by index. Each proceed builds the next link with the given request
 * and hands that link to the interceptor at the current index.
 */
package view.inflate

import inflation.InflateRequest
import inflation.InflateResponse
import inflation.Interceptor2

class InterceptorChain(val interceptors: List<Interceptor2>, val index: Int, private val request: InflateRequest) : Interceptor2.Chain {

    override fun proceed(request: InflateRequest): InflateResponse {
        // Reached when the list is empty or the last interceptor still called proceed.
        if (index >= interceptors.size) throw AssertionError("no interceptors added to the chain")
        val next = InterceptorChain(interceptors, index + 1, request)
        return interceptors[index].intercept(next)
    }

    /**
     * Returns the request this link was built with, not the one later passed to proceed.
     */
    override fun request(): InflateRequest = request
}
