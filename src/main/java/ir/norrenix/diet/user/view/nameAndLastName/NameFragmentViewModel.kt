/*
 * Holds a progress state that starts at -2.
 */
package ir.norrenix.diet.user.view.nameAndLastName

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NameFragmentViewModel : ViewModel() {
    var progressState = MutableLiveData(-2)
}
