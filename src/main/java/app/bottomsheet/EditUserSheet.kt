/*
 * Base bottom sheet for editing one field of the user's registration data, which every subclass
 * reads and edits through the shared params object. onViewCreated builds the frame: it adds the
 * subclass's createContentView, sets its title, and wires submit and cancel to SheetClickListener
 * actions 0 and 1. Only then does it call bindContent, so the subclass finds its views already in
 * the hierarchy. The host that saves the edited params is found in onAttach and is dropped, with
 * params, in onDetach.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import coach.BottomSheetShowListener
import app.prefs.UserPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams

abstract class EditUserSheet : BottomSheetDialogFragment() {

 var listener: OnUserSavedListener? = null
 /**
  * Read once, when the sheet is constructed. It is null after onDetach, and the subclasses'
  * bindContent dereferences it with !!.
  */
 var params: RegisterUserParams? = UserPreferences.getInstance(App.context).registerParams
 var viewCache = mutableMapOf<Int, View?>()

 override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
  return ThemeDialog(requireContext(), R.style.BottomSheetDialogTheme)
 }

 override fun getTheme(): Int {
  return R.style.BottomSheetDialogTheme
 }

 override fun onAttach(context: Context) {
  super.onAttach(context)
  // The parent fragment takes precedence over the activity, and a host that does not implement
  // OnUserSavedListener makes this cast throw ClassCastException.
  listener = (parentFragment ?: context) as OnUserSavedListener
 }

 override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
  return inflater.inflate(R.layout.bottom_sheet_edit_user, container, false)
 }

 override fun onDetach() {
  super.onDetach()
  listener = null
  params = null
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
  findCachedView<FrameLayout>(R.id.frameLayout)!!.addView(createContentView())
  findCachedView<TextView>(ir.dorravo.R.id.title)!!.text = title

  findCachedView<TextView>(R.id.submit)?.setOnClickListener(SheetClickListener(0, this))

  findCachedView<TextView>(R.id.cancel)?.setOnClickListener(SheetClickListener(1, this))

  bindContent(view)
 }

 @Suppress("UNCHECKED_CAST")
 open fun <T : View> findCachedView(@IdRes id: Int): T? {
  return viewCache[id] as? T ?: view?.findViewById<T>(id)
   ?.also { viewCache[id] = it }
 }

 open fun clearCache() {
  viewCache.clear()
 }

 override fun onDestroyView() {
  super.onDestroyView()
  // Drops the references into the destroyed view so that a later view is looked up afresh.
  // Subclasses override clearCache to empty their own maps.
  clearCache()
 }

 abstract val title: String

 abstract fun createContentView(): View

 abstract fun bindContent(view: View)

 interface OnUserSavedListener {
  fun onUserSaved(user: RegisterUserParams)
 }

 class ThemeDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
}
