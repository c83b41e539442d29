package app.sheet2

import home.kitchenshopping.postErrorMessage
import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm.FenveVexRequestsConfirmViewModel
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Runs the join request, reporting through isLoading, isSuccess and errorMessage.
 */
class JoinFenveVexCoroutine(private val viewModel: FenveVexRequestsConfirmViewModel) {
    suspend fun execute() {
        // invitedHomeId must hold a value before execute; the !! below throws otherwise.
        viewModel.isLoading.value = true
        // A missing stored id is sent as an empty string.
        viewModel.useCaseJoinHome.launch(
            JoinSuccessCallback(viewModel),
            JoinErrorCallback(viewModel),
            JoinFinishCallback(viewModel),
            ParamsJoinHome(
                viewModel.bentoMainPreferences.preferences.getString("id", "") ?: "",
                viewModel.invitedHomeId.value!!
            )
        )
    }

    class JoinSuccessCallback(private val viewModel: FenveVexRequestsConfirmViewModel) :
        suspend (BaseResponse) -> Unit {
        override suspend operator fun invoke(response: BaseResponse) {
            viewModel.isSuccess.value = true
        }
    }

    class JoinErrorCallback(private val viewModel: FenveVexRequestsConfirmViewModel) : (Exception) -> Unit {
        override operator fun invoke(exception: Exception) {
            exception.postErrorMessage(viewModel.errorMessage)
        }
    }

    class JoinFinishCallback(private val viewModel: FenveVexRequestsConfirmViewModel) : () -> Unit {
        override operator fun invoke() {
            // Clears the flag set at the start of execute.
            viewModel.isLoading.value = false
        }
    }
}
