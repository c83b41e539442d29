package tribune.api2

import reactive.Completable

interface FirebaseTokenApi {
    /**
     * Yields no value; callers only observe completion or an error.
     */
    fun updateFirebaseToken(token: String): Completable
}
