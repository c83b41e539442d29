/*
 * Ends the chain without calling proceed: it asks the request's inflater to create the view and
 * wraps the result in a response.
 */
package view.inflate

import inflation.InflateResponse
import inflation.Interceptor2

class InflateInterceptor : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain): InflateResponse {
        val request = chain.request()
        val view = request.inflater.onCreateView(request.parent, request.name, request.context, request.attrs)
        // When no view is created, the response keeps the requested name instead of a class name.
        return InflateResponse(view, view?.javaClass?.name ?: request.name, request.context, request.attrs)
    }
}
