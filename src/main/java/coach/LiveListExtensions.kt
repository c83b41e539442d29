package coach

import androidx.lifecycle.MutableLiveData

/**
 * Replaces the held list with an empty one, so observers see an empty list.
 */
@JvmName("clearList")
fun <E> MutableLiveData<List<E>>.clearLiveList() {
    value = mutableListOf()
}

@JvmName("clearMutableList")
fun <E> MutableLiveData<MutableList<E>>.clearLiveList() {
    value = mutableListOf()
}

/**
 * The kitchen screens' name for clearLiveList: the list is emptied and observers are told.
 */
@JvmName("notifyList")
fun <E> MutableLiveData<List<E>>.notifyListChanged() = clearLiveList()

@JvmName("notifyMutableList")
fun <E> MutableLiveData<MutableList<E>>.notifyListChanged() = clearLiveList()

/**
 * Sets the held value again, so observers run after the value was changed in place. A LiveData
 * that holds no value yet is left alone, since its observers cast the value they get.
 */
fun <T> refresh(liveData: MutableLiveData<T>) {
    liveData.value?.let { liveData.value = it }
}
