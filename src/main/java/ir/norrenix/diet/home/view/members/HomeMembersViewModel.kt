/*
 * Loads the user's home through GetMyHomeUseCase and spreads the result over LiveData fields for
 * the members screen. These cover loading and error flags, member count and emptiness, the owner
 * and current user ids, and whether they match. On success the owner is placed at the front of the
 * member list before the home detail is published. On failure ErrorPoster turns the error into a
 * message.
 */
package ir.norrenix.diet.home.view.members

import android.view.View
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coach.DispatchingClickListener
import home.kitchenshopping.ErrorPoster
import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import kotlinx.coroutines.launch
import app.coroutine.launcher.CoroutineLauncher
import app.prefs.UserPreferences
import gk.GetMyHomeUseCase

class HomeMembersViewModel @ViewModelInject constructor(
        private val useCaseGetMyHome: GetMyHomeUseCase,
        private val bentoMainPreferences: UserPreferences
) : ViewModel() {


    var titleLiveData = MutableLiveData<String>()

    var homeDetailLiveData = MutableLiveData<ResponseHomeDetail>()

    var isLoading = MutableLiveData<Boolean>()

    var memberCount = MutableLiveData(0)

    var ownerId = MutableLiveData<String>()
    var currentUserId = MutableLiveData<String>()
    var isOwner = MutableLiveData<Boolean>()

    var hasError = MutableLiveData(false)

    var isMembersEmpty = MutableLiveData<Boolean>()


    var errorMessage = MutableLiveData<String>()


    /**
     * Clicks on member rows go to a DispatchingClickListener built with this view model.
     */
    val memberClickListener: View.OnClickListener = DispatchingClickListener(this)

    fun loadHome() {
        viewModelScope.launch {

            // Both flags are reset before each request, so a retry clears an earlier error state.
            isLoading.value = true
            hasError.value = false

            useCaseGetMyHome.launch(
                    {
                        // Both values are read before the owner is inserted: with 2 members in the
                        // response, memberCount is 2, isMembersEmpty is false and the list then
                        // holds 3 entries.
                        isMembersEmpty.value = it.home.members.isEmpty()
                        memberCount.value = it.home.members.size
                        // The owner is shown as the first member
                        it.home.members.add(0,HomeUser(it.home.owner.id!!, it.home.owner))
                        // The current user id comes from the "id" preference, defaulting to an
                        // empty string, and isOwner is true only when it equals the owner id.
                        currentUserId.value = bentoMainPreferences.prefs.getString("id","")
                        ownerId.value = it.home.owner.id!!
                        isOwner.value = currentUserId.value == it.home.owner.id
                        // This is published last, so observers of the detail see the list already
                        // holding the owner and every other field already set.
                        homeDetailLiveData.value = it
                    },
                    {
                        ErrorPoster.postErrorMessage(it,errorMessage)
                        hasError.value = true
                    },{
                // The third callback clears the loading flag set at the start of the request.
                isLoading.value = false
            })
        }

    }


}
