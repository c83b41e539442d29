package coach

import androidx.lifecycle.MutableLiveData

/**
 * Empties the list a LiveData holds in place and emits it again, so observers see the empty list.
 */
fun <E, L : MutableList<E>?> MutableLiveData<L>.clearList() {
    value?.clear()
    value = value
}
