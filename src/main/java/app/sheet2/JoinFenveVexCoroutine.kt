/*
 * Joins a home through the view model's join use case, sending the stored user id and the view
 * model's message value, and reports the outcome through the view model's observable fields.
 * execute raises isLoading first, then passes three callback objects to launch: one sets
 * isSuccess, one copies the exception message into errorMessage, and one clears isLoading.
 */
package app.sheet2

import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm.FenveVexRequestsConfirmViewModel
import ir.norrenix.diet.network.models.BaseResponse

class JoinFenveVexCoroutine(private val viewModel: FenveVexRequestsConfirmViewModel) {
    suspend fun execute() {
        // message holds the invited home id (set by FenveVexConfirmFragment) and must hold a value
        // before execute; the !! below throws otherwise.
        viewModel.isLoading.value = true
        viewModel.useCaseJoinHome.launch(
            JoinSuccessCallback(viewModel),
            JoinErrorCallback(viewModel),
            JoinFinishCallback(viewModel),
            ParamsJoinHome(
                viewModel.bentoMainPreferences.prefs.getString("id", "") ?: "",
                viewModel.message.value!!
            )
        )
    }

    /**
     * Implements the suspending function type so it can be passed where launch expects it; the
     * response itself is not read.
     */
    class JoinSuccessCallback(private val viewModel: FenveVexRequestsConfirmViewModel) :
        suspend (BaseResponse) -> Unit {
        override suspend operator fun invoke(response: BaseResponse) {
            viewModel.isSuccess.value = true
        }
    }

    class JoinErrorCallback(private val viewModel: FenveVexRequestsConfirmViewModel) : (Exception) -> Unit {
        override operator fun invoke(exception: Exception) {
            viewModel.errorMessage.value = exception.message!!
        }
    }

    class JoinFinishCallback(private val viewModel: FenveVexRequestsConfirmViewModel) : () -> Unit {
        override operator fun invoke() {
            viewModel.isLoading.value = false
        }
    }
}
