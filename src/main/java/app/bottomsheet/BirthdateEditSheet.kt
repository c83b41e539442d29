/*
 * Edits the stored birth date with a Persian date picker inside the shared edit-user sheet. The
 * base onViewCreated adds createContentView to its frame and then calls bindContent, which reads
 * params.birthDate as epoch milliseconds, fills the picker's year, month and day, and attaches the
 * change listener. Lookups use this class's own cachedViews map, which clearCache empties when the
 * view is destroyed.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import app.foodlog3.MultiCallback
import persiandate.PersianDate
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import java.text.ParseException
import java.util.Calendar

class BirthdateEditSheet : EditUserSheet() {

 val cachedViews = mutableMapOf<Int, View?>()

 @Suppress("UNCHECKED_CAST")
 override fun <T : View> findCachedView(id: Int) = cachedViews[id] as? T
  ?: view?.findViewById<T>(id)?.also { cachedViews[id] = it }

 override fun createContentView(): View {
  return LayoutInflater.from(context).inflate(R.layout.bottom_sheet_edit_user_birthday, null)
 }

 override val title: String
  get() = context?.resources?.getString(R.string.edit_birthday)!!

 override fun bindContent(view: View) {
  val birthday = params!!.birthDate
  try {
   val cal = Calendar.getInstance()
   // Non-numeric text throws NumberFormatException here, and the catch leaves the picker on its
   // own values, while the listener below is still attached.
   cal.timeInMillis = birthday.toLong()
   val pDate = PersianDate()
   // Calendar months start at 0, so a January date gives 0 and is passed on as 1.
   pDate.setDate(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DATE])
   findCachedView<PersianDatePicker>(R.id.persianDatePicker)?.setYearValue(pDate.year)
   findCachedView<PersianDatePicker>(R.id.persianDatePicker)?.setMonthValue(pDate.month)
   findCachedView<PersianDatePicker>(R.id.persianDatePicker)?.setDayValue(pDate.day)
  } catch (ignored: ParseException) {
   ignored.printStackTrace()
  } catch (ignored: NumberFormatException) {
   ignored.printStackTrace()
  }

  findCachedView<PersianDatePicker>(R.id.persianDatePicker)?.setOnDateChangedListener(MultiCallback(this))
 }

 override fun onDestroyView() {
  super.onDestroyView()
  cachedViews.clear()
 }

 override fun clearCache() {
  cachedViews.clear()
 }
}
