/*
 * Display contract for mutual search: it receives either the whole response or an error message
 * that may be null.
 */
package garleren

import mvp.BaseView
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual

interface GarleRenView : BaseView {
    fun showResults(result: ResponseGarleRenMutual)
    fun showError(message: String?)
}
