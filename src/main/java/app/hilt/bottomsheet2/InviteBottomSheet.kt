/*
 * Shows an invite link for one home id in a bottom sheet with close, share and copy actions. The
 * id comes in through the secondary constructor. onCreateView inflates the data-bound layout, and
 * onViewCreated builds the link text from the id, dismisses the sheet when there is no id, and
 * binds the three click targets to InviteClickListener. onAttach takes the listener from the
 * parent fragment if there is one, else from the host context. binding and homeId are cleared on
 * detach.
 */
package app.hilt.bottomsheet2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ImageCardBinding
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R

class InviteBottomSheet() : HiltBottomSheetDialog() {

	@JvmField
	var binding: ImageCardBinding? = null
	@JvmField
	var listener: InviteListener? = null
	@JvmField
	var shareText: String? = null
	@JvmField
	var homeId: String? = null

	override fun getTheme(): Int {
		return R.style.BottomSheetDialogTheme
	}

	/**
	 * The dialog uses the same theme that getTheme returns.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val context: Context = requireContext()
		return InviteDialog(context, R.style.BottomSheetDialogTheme)
	}

	/**
	 * Needs binding from onCreateView and shareText from onViewCreated, so it runs only at the end
	 * of onViewCreated.
	 */
	fun bindButtons() {
		binding!!.title.text = shareText
		// 0: close, 1: share, 2: copy
		binding!!.thumbnail.setOnClickListener(
			InviteClickListener(
				this,
				0
			)
		)
		binding!!.card.setOnClickListener(
			InviteClickListener(
				this,
				1
			)
		)
		binding!!.icon.setOnClickListener(
			InviteClickListener(
				this,
				2
			)
		)
	}

	/**
	 * Both casts throw ClassCastException when the parent fragment, or the context if there is no
	 * parent, does not implement InviteListener.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		val fragment = parentFragment
		if (fragment != null) {
			listener = fragment as InviteListener
		} else {
			listener = context as InviteListener
		}

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		group: ViewGroup?,
		bundle: Bundle?
	): View {
		binding = DataBindingUtil.inflate<ImageCardBinding>(
			inflater,
			R.layout.bottom_sheet_home_invite, group, false, null
		)

		return binding!!.root
	}

	override fun onDetach() {
		super.onDetach()
		binding = null
		homeId = null
	}

	/**
	 * Any exception while showing or binding is printed and the sheet is dismissed.
	 */
	override fun onViewCreated(view: View, bundle: Bundle?) {
		try {
			view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
			if (homeId == null) {
				dismiss()
			}
			// This text becomes the title and is what the copy action puts on the clipboard.
			shareText =
				"https://app.example/deeplink/home/invite?id=" + homeId + "&market=play"
			bindButtons()
		} catch (e: Exception) {
			e.printStackTrace()
			dismiss()
		}
	}

	/**
	 * A sheet recreated by the system through the no-argument constructor has no homeId, so
	 * onViewCreated dismisses it.
	 */
	constructor(homeId: String) : this() {
		this.homeId = homeId
	}

	/**
	 * The interface has no members; it serves only as the type the host must implement.
	 */
	interface InviteListener

	class InviteDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
}
