/*
 * OkHttp authenticator that answers an auth challenge by resending the request with the stored
 * token as a Bearer Authorization header, at most once per chain of responses.
 */
package app.network.auth

import ir.norrenix.diet.application.App
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.prefs.UserPreferences

class TokenAuthenticator : Authenticator {
    var retryCount = 1

    override fun authenticate(route: Route?, response: Response): Request? {
        val context = App.context
        val userPreferences = UserPreferences.getInstance(context)
        val token = userPreferences.prefs.getString("token", " ")
        var currentResponse:Response? = response
        var responseCount:Int = 1
        // Walks back through prior responses: the first challenge has no priorResponse, so the
        // count stays 1 and a retry is built. A challenge on that retry counts 2, and returning
        // null makes OkHttp stop.
        while (currentResponse?.priorResponse != null){
            responseCount++
            currentResponse = currentResponse.priorResponse
        }
        return if (responseCount < 2) {
            retryCount++
            response.request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
        } else null
    }

}
