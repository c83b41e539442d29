package app.zenvezo

import androidx.lifecycle.MutableLiveData

object ErrorMessages {
    fun showError(p1: Throwable,liveData: MutableLiveData<String>){
        // Throws NullPointerException when the throwable carries no message.
        val mes=p1.message!!
        liveData.value=mes

    }
}
