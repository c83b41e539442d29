package app.zenvezo

import androidx.lifecycle.MutableLiveData

object ErrorMessages {
    fun showError(p1: Throwable,liveData: MutableLiveData<String>){
        // Falls back to the throwable's description when it carries no message.
        val mes=p1.message ?: p1.toString()
        liveData.value=mes

    }
}
