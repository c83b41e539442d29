/*
 * ViewAction that carries an error code and message to whichever view interface dispatchType
 * selects, casting the untyped view to that interface first. The two-argument constructor takes
 * the message first and fixes the type at 0, so ErrorMessageDispatcher("msg", 500) ends in
 * BlogView.updateLikeCount("msg", 500).
 */
package app.blog.async

import app.blog.repository.BlogView
import blog3.BlogAuthListener
import ixsabex.IxsaBexView
import mvp.BasePresenter.ViewAction
import tribune.view.FoodLogView

class ErrorMessageDispatcher(private val errorCode: Int,private val errorMessage: String,private val dispatchType: Int): ViewAction<Any> {
    constructor(errorMessage: String,errorCode: Int) : this(errorCode, errorMessage,0)

    /**
     * A view that lacks the chosen interface makes the cast throw ClassCastException; types above
     * 4 and negative types fall to FoodLogView.showError.
     */
    override fun run(view: Any) {
        when(dispatchType){
            0 -> {
                (view as BlogView).updateLikeCount(errorMessage, errorCode)
            }
            1 -> {
                (view as BlogAuthListener).onFailure(errorCode, errorMessage)
            }
            2 -> {
                (view as IxsaBexView).showFailure(errorCode, errorMessage)
            }
            3 -> {
                (view as IxsaBexView).showApiError(errorCode, errorMessage)
            }
            4 -> {
                (view as FoodLogView).showInfo(errorCode, errorMessage)
            }
            else -> {
                (view as FoodLogView).showError(errorCode, errorMessage)
            }
        }
    }
}
