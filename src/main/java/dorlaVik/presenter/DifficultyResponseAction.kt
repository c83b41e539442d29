package dorlaVik.presenter

import app.dorlavik.callbacks.ActivityLevelCallback
import app.dorlavik.callbacks.DifficultyCallback
import app.dorlavik.callbacks.DorlaVikCallback
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import mvp.BasePresenter

/**
 * Index 0 goes to ActivityLevelCallback, 1 to DifficultyCallback, and any other value, negative
 * included, to DorlaVikCallback; a view not implementing it fails the cast.
 */
class DifficultyResponseAction(
    private val response: DifficultyResponse,
    private val index: Int
) :
    BasePresenter.ViewAction<Any> {
    override fun run(callback: Any) {
        when (index) {
            0 -> (callback as ActivityLevelCallback).showDifficulty(response)
            1 -> (callback as DifficultyCallback).showDifficulty(response)
            else -> (callback as DorlaVikCallback).showDifficulty(response)
        }
    }
};
