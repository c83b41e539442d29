/*
 * View contract: shows a nullable Day, reacts to data refreshes and shows text messages.
 */
package app.diet.day

import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import mvp.BaseView

interface DietDayView : BaseView {

    fun showDietDay(day: Day?)

    fun onDataRefresh()

    fun showMessage(string: String)

}
