/*
 * Delivers an overview model to the current screen's callback, using the index to choose which
 * interface the view is cast to. Indexes 0 to 7 map, in order, to the ActivityLevel, GenerateData,
 * Difficulty, Disease, BaseDiet, HatedFoods, HatedFoodsList and DorlaVik callbacks. Any other
 * value, such as 8 or -1, goes to TargetCallback, and a view lacking the chosen interface throws
 * ClassCastException.
 */
package dorlaVik.presenter

import app.dorlavik.callbacks.ActivityLevelCallback
import app.dorlavik.callbacks.BaseDietCallback
import app.dorlavik.callbacks.DifficultyCallback
import app.dorlavik.callbacks.DiseaseCallback
import app.dorlavik.callbacks.GenerateDataCallback
import app.dorlavik.callbacks.DorlaVikCallback
import app.dorlavik.callbacks.HatedFoodsCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.dorlavik.callbacks.TargetCallback
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import mvp.BasePresenter

class OverviewViewModelAction(
    private val viewModel: DorlaVikOverviewViewModel,
    private val index: Int
) :
    BasePresenter.ViewAction<Any> {
    override fun run(callback: Any) {
        when (index) {
            0 -> (callback as ActivityLevelCallback).showOverview(viewModel)
            1 -> (callback as GenerateDataCallback).showOverview(viewModel)
            2 -> (callback as DifficultyCallback).showOverview(viewModel)
            3 -> (callback as DiseaseCallback).showOverview(viewModel)
            4 -> (callback as BaseDietCallback).showOverview(viewModel)
            5 -> (callback as HatedFoodsCallback).showOverview(viewModel)
            6 -> (callback as HatedFoodsListCallback).showOverview(viewModel)
            7 -> (callback as DorlaVikCallback).showOverview(viewModel)
            else -> (callback as TargetCallback).showOverview(viewModel)
        }
    }
};
