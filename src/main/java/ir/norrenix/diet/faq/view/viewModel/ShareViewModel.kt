/*
 * Holds a URL path and a progress string as LiveData, both unset at first.
 */
package ir.norrenix.diet.faq.view.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel() {
    val urlPath = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
}
