/*
 * Adds auth and device headers to each outgoing OkHttp request. It keeps an Authorization header
 * the caller already set, and otherwise sends the stored token as a Bearer header.
 */
package app.network.auth;

import ir.norrenix.diet.application.App;

import app.prefs.UserPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Read from preferences on every request, so a token saved later applies without
        // rebuilding the client.
        String token = UserPreferences.getInstance(App.getContext()).prefs.getString("token", " ");

        // Only the last two digits of the version code are sent.
        Request modRequest = original.newBuilder()
                .header("Authorization", original.header("Authorization") != null ? original.header("Authorization") : "Bearer " + token)
                .header("x-deviceType", "play")
                .header("x-versionCode", String.valueOf(15088).substring(String.valueOf(15088).length() - 2))
                .build();
        // The string "15088" has length 5, so substring(3) sends "88".
        return chain.proceed(modRequest);
    }
}
