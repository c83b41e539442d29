package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhoneNumberBottomSheet(val phoneNumber:String):BottomSheetDialogFragment() {
    /** The fragment manager rebuilds the sheet with this, as after a rotation; the number comes back with the arguments. */
    constructor() : this("")

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putString("phoneNumber", phoneNumber) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialog2 extends BottomSheetDialog and is built with the same style that getTheme
        // returns.
        return Dialog2(requireContext(), ir.norrenix.diet.R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(ir.norrenix.diet.R.layout.bottom_sheet_phone_number, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is never removed here, so it stays attached for the view's lifetime and
        // reruns on each layout pass. The TextView cast below throws if the inflated layout lacks
        // a PhoneNumber view.
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
        (this.view?.findViewById<View>(ir.norrenix.diet.R.id.PhoneNumber) as TextView).text=phoneNumber
        // A rebuilt sheet's number is empty; its arguments hold the one it was opened with.
        (view.findViewById<View>(ir.norrenix.diet.R.id.PhoneNumber) as TextView).text = requireArguments().getString("phoneNumber")

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return ir.norrenix.diet.R.style.BottomSheetDialogTheme
    }

    class Dialog2(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    }
}
