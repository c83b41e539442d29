/*
 * Holds registration state shared by the host activity and its fragments; being activity-scoped,
 * every screen reads and writes the same LiveData instances across navigation steps.
 */
package ir.norrenix.diet.user.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ButtonConfig
import app.base.ToolBarConfig

class UserRegistrationShareViewModel :ViewModel(){
    val stepLiveData = MutableLiveData<ToolBarConfig>()
    val buttonStateLiveData = MutableLiveData<ButtonConfig>()
    val nameLiveData = MutableLiveData<String>()
    val textLiveData = MutableLiveData<String>("")
    val genderLiveData = MutableLiveData<String?>()
    val stringLiveData = MutableLiveData<String?>()
    val progressLiveData = MutableLiveData<Float>()
    val maxProgressLiveData = MutableLiveData<Int>(177)
    val errorLiveData = MutableLiveData<String?>()

}
