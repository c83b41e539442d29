package home.kitchenshopping

import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel

class KitchenShoppingLoader(private val viewModel: KitchenShoppingViewModel) {

    suspend fun load() {
        viewModel.isShareEnabled.value = true
        // Member count is taken before the owner is inserted at index 0. It therefore excludes the
        // owner, so back is enabled only when the home has other members.
        viewModel.useCaseGetMyHome.launch(
            block = {
                viewModel.homeMembersCount.value = it.home.members.size
                // The owner is shown as the first member of the home
                it.home.members.add(0, HomeUser(it.home.owner.id!!, it.home.owner))
                viewModel.homeDetail.value = it
                viewModel.isBackEnabled.value = viewModel.homeMembersCount.value!! > 0
                viewModel.homeMembersCount.value = it.home.members.size // the header counts the owner too, as the members screen does
            },
            onError = {
                ErrorPoster.postErrorMessage(it, viewModel.shareText)
                viewModel.isBackEnabled.value = false
            },
            onComplete = { viewModel.isShareEnabled.value = false }
        )
    }

}
