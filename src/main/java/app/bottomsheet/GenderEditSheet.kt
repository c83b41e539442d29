/*
 * Edits the stored gender with a GenderPicker inside the shared edit-user sheet. bindContent
 * selects params.sex on the picker and attaches the change listener, and lookups use this class's
 * own cachedViews map, which clearCache and onDestroyView empty.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import app.foodlog3.MultiCallback
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.view.GenderPicker

class GenderEditSheet : EditUserSheet() {

 val cachedViews = mutableMapOf<Int, View?>()

 @Suppress("UNCHECKED_CAST")
 override fun <T : View> findCachedView(id: Int) = cachedViews[id] as? T
  ?: view?.findViewById<T>(id)?.also { cachedViews[id] = it }

 override fun createContentView(): View {
  return LayoutInflater.from(context).inflate(R.layout.bottom_sheet_edit_user_gender, null)
 }

 override val title: String
  get() = context?.resources?.getString(R.string.edit_gender)!!

 override fun bindContent(view: View) {
  // Throws if params is null, as it is after onDetach.
  val currentGender = params!!.sex

  findCachedView<GenderPicker>(R.id.genderPicker)?.setSelectedGender(currentGender)
  findCachedView<GenderPicker>(R.id.genderPicker)?.setOnGenderChangedListener(MultiCallback(this))
 }

 override fun onDestroyView() {
  super.onDestroyView()
  cachedViews.clear()
 }

 override fun clearCache() {
  cachedViews.clear()
 }
}
