/*
 * Success callback for member removal: ignores the response content and only sets isSuccess to
 * true.
 */
package app.alterex

import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel
import ir.norrenix.diet.network.models.BaseResponse

class RemoveMemberSuccess(private val viewModel: AlteRexMemberViewModel) :
    suspend (BaseResponse) -> Unit {
    override suspend fun invoke(baseResponse: BaseResponse) {

        viewModel.isSuccess.value = true

    }
}
