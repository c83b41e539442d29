/*
 * Edits the stored height with a HeightPicker inside the shared edit-user sheet. bindContent sets
 * params.height as the selected centimetre value and attaches the change listener, and lookups are
 * cached in this class's own cachedViews map, which clearCache and onDestroyView empty.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import app.foodlog3.MultiCallback
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.HeightPicker

class HeightEditSheet : EditUserSheet() {

 val cachedViews = mutableMapOf<Int, View?>()

 @Suppress("UNCHECKED_CAST")
 override fun <T : View> findCachedView(id: Int) = cachedViews[id] as? T
  ?: view?.findViewById<T>(id)?.also { cachedViews[id] = it }

 override fun createContentView(): View {
  return LayoutInflater.from(context).inflate(R.layout.bottom_sheet_edit_user_height, null)
 }

 override val title: String
  get() = context?.resources?.getString(R.string.edit_height)!!

 override fun bindContent(view: View) {
  val height = params!!.height
  // If the layout has no heightPicker view, both calls are skipped without error.
  findCachedView<HeightPicker>(R.id.heightPicker)?.setSelectedCM(height)
  findCachedView<HeightPicker>(R.id.heightPicker)?.setOnHeightChangedListener(MultiCallback(this))
 }

 override fun onDestroyView() {
  super.onDestroyView()
  cachedViews.clear()
 }

 override fun clearCache() {
  cachedViews.clear()
 }
}
