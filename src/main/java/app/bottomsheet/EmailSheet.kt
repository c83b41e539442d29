package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R

/**
 * Shows the given email in emailTxt. Unlike EditUserSheet, it reports nothing back to a listener.
 */
class EmailSheet(val email: String) : BottomSheetDialogFragment() {
 /** The fragment manager rebuilds the sheet with this, as after a rotation; the email comes back with the arguments. */
 constructor() : this("")

 init {
  // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
  arguments = Bundle().apply { putString("email", email) }
 }

 var viewCache = mutableMapOf<Int, View?>()

 override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
  return EmailDialog(requireContext(), R.style.BottomSheetDialogTheme)
 }

 override fun getTheme(): Int {
  return R.style.BottomSheetDialogTheme
 }

 override fun onAttach(context: Context) {
  super.onAttach(context)
 }

 override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
  return inflater.inflate(R.layout.bottom_sheet_email, container, false)
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  // The listener stays registered, so it is notified on every layout pass, not only the first.
  view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))

  val btn = findCachedView<TextView>(R.id.emailTxt)
  // Throws if the inflated layout has no emailTxt view.
  // The arguments hold the email also in a rebuilt sheet, whose own email is empty.
  btn!!.text = requireArguments().getString("email")
 }

 @Suppress("UNCHECKED_CAST")
 fun <T : View> findCachedView(@IdRes id: Int): T? {
  // Only found views are cached. The cache is cleared in onDestroyView so stale views are not
  // returned.
  return viewCache[id] as? T ?: view?.findViewById<T>(id)
   ?.also { viewCache[id] = it }
 }

 override fun onDestroyView() {
  super.onDestroyView()
  viewCache.clear()
 }

 class EmailDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
}
