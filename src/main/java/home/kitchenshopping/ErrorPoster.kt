/*
 * Sets a LiveData to an exception's message, throwing if that message is null.
 */
package home.kitchenshopping

import androidx.lifecycle.MutableLiveData

object ErrorPoster {
    fun postErrorMessage(e: Exception, target: MutableLiveData<String>) {
        target.value = e.message!!
    }
}
