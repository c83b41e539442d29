/*
 * View contract adding error, info, loading-dismiss and back-navigation callbacks to BaseView.
 */
package tribune.view

import mvp.BaseView

interface FoodLogView : BaseView{
    fun showError(code: Int, m: String?)
    fun hideLoading()
    fun showInfo(code:Int, message:String?)
    fun goBack()
}
