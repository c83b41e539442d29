/*
 * Holds state shared by the main screen: the injected TribuneProfileRepository that MainActivity
 * uses for the unread count, and LiveData for the tab selection and tab-change pairs that
 * MainActivity observes.
 */
package ir.norrenix.diet.main.mainActivity.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import gm.TribuneProfileRepository
import javax.inject.Inject

@HiltViewModel
class MainActivityShareViewModel @Inject constructor(mainActIntractorAbstraction: TribuneProfileRepository) : ViewModel() {
    var isRefreshing=false

    @JvmField
    var interactor: TribuneProfileRepository = mainActIntractorAbstraction

    @JvmField
    var tabSelection = MutableLiveData<Int>()

    @JvmField
    var tabChangeEvent = MutableLiveData<Pair<Int, Int>>()

    @JvmField
    var sessionState = 1
}
