/*
 * Routes a BaseResponse to a view callback chosen by index. Indexes 0 and 1 show an error on the
 * activity-level and difficulty screens, 2 and 3 reach HatedFoodsCallback as an error or a saved
 * notice, 4 goes to DorlaVikCallback.showError, and anything else goes to showApiError.
 */
package dorlaVik.presenter

import app.dorlavik.callbacks.ActivityLevelCallback
import app.dorlavik.callbacks.DifficultyCallback
import app.dorlavik.callbacks.DorlaVikCallback
import app.dorlavik.callbacks.HatedFoodsCallback
import ir.norrenix.diet.network.models.BaseResponse
import mvp.BasePresenter

class ResponseAction(private val response: BaseResponse, private val index: Int) :
    BasePresenter.ViewAction<Any> {
    override fun run(callback: Any) {
        when (index) {
            0 -> (callback as ActivityLevelCallback).showError(response)
            1 -> (callback as DifficultyCallback).showError(response)
            2 -> (callback as HatedFoodsCallback).showHatedFoodsError(response)
            3 -> (callback as HatedFoodsCallback).onHatedFoodsSaved(response)
            4 -> (callback as DorlaVikCallback).showError(response)
            else -> (callback as DorlaVikCallback).showApiError(response)
        }
    }
};
