/*
 * Error callback for search responses that passes the failed BaseResponse, together with the view
 * model's errorMessage holder, to setResponseMessage.
 */
package app.exercise.search

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel
import ir.norrenix.diet.network.models.BaseResponse

class SearchErrorHandler(private val viewModel: SearchExerciseViewModel) :
  (BaseResponse) -> Unit {
  override fun invoke(response: BaseResponse) {
    setResponseMessage(
      response,
      viewModel.errorMessage
    )
  }
}
