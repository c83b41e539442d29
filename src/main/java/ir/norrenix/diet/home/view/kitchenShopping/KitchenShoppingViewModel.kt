package ir.norrenix.diet.home.view.kitchenShopping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gk.GetMyHomeUseCase
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import kotlin.Pair

/**
 * Obtained with activityViewModels, so one instance is shared by the fragments of the activity and
 * outlives their views.
 */
class KitchenShoppingViewModel (
    val useCaseGetMyHome: GetMyHomeUseCase,
) : ViewModel() {

    // ==== Events UI ====
    var isShoppingLoaded = MutableLiveData<Boolean>()
    var shoppingListEnabled = MutableLiveData<Boolean>()
    var shoppingListItemCount = MutableLiveData<Int>()
    var isShoppingChecked = MutableLiveData<Boolean>()

    var kitchenEnabled = MutableLiveData<Boolean>()
    var kitchenItemCount = MutableLiveData<Int>()

    var actionEnabled = MutableLiveData(false)
    var actionVisible = MutableLiveData(false)

    /**
     * These go true and then straight back to null, so observers must treat null as no event.
     */
    var shareKitchenEvent = MutableLiveData<Boolean>()
    var shareShoppingEvent = MutableLiveData<Boolean>()

    var kitchenTabPosition = MutableLiveData<Int>()

    /**
     * Starts at 0, the shopping list tab, because the fragment unwraps this value without a null
     * check.
     */
    var lastSelectedTabPosition = MutableLiveData<Int>(0)

    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var dialogMessage = MutableLiveData<Pair<String, String>>()
    var homeDetail = MutableLiveData<ResponseHomeDetail>()

    var pageCount=MutableLiveData<Int>()

    var isBackEnabled = MutableLiveData<Boolean>(true)
    var isShareEnabled = MutableLiveData<Boolean>(true)

    var isRefreshing = MutableLiveData<Boolean>()

    var shareText = MutableLiveData<String>()

    /**
     * Members of the home besides the owner; KitchenShoppingLoader sets it before inserting the
     * owner into the member list.
     */
    var homeMembersCount = MutableLiveData<Int>()

    // Requests and results of the search and transfer flows (KitchenShoppingCallback).
    var searchForRecipeRequest = MutableLiveData<Pair<String, String>?>()
    var transferredTab = MutableLiveData<Int?>()

    /**
     * Selection mode of the list pages; a finished delete or transfer turns it off.
     */
    var isEditable = MutableLiveData<Boolean>()
    var isCopying = MutableLiveData<Boolean>()

    /**
     * True while the shown list page has scrolled its header card out of view.
     */
    var isHeaderHidden = MutableLiveData<Boolean>()


}
