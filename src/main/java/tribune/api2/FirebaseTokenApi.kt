/*
 * Declares a call that sends a token and completes without a value.
 */
package tribune.api2

import io.reactivex.Completable

interface FirebaseTokenApi {
    fun updateFirebaseToken(token: String): Completable
}
