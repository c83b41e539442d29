/*
 * Bottom sheet that shows a title and a message. Both values live in fields, are saved in
 * onSaveInstanceState, are restored in onCreate after re-creation, and are then written to the two
 * text views in onViewCreated. The host must implement the empty MessageListener interface; the
 * parent fragment is used first, otherwise the context.
 */
package app.blog.report

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R

class MessageSheet() : BottomSheetDialogFragment() {
    private var listener: MessageListener? = null
    /**
     * These start empty; a restore from a bundle that lacks the keys leaves them null, and the
     * views then show empty text.
     */
    private var title: String? = ""
    private var message: String? = ""

    /**
     * Title and message live only in fields, so a sheet rebuilt through the no-arg constructor
     * starts with them empty; onCreate puts them back from the state onSaveInstanceState saved.
     */
    constructor(title: String, message :String) : this() {

        this.title = title
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            title = it.getString("title")
            message = it.getString("message")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = MessageDialog(requireContext(), R.style.BottomSheetDialogTheme)
        return bottomSheetDialog
    }

    class MessageDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * Whichever host is chosen must implement MessageListener, or the cast throws
         * ClassCastException at attach.
         */
        listener = if (parentFragment != null) {
            parentFragment as MessageListener
        } else {
            context as MessageListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_blog_report_message, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }


    /**
     * The title view's id comes from ir.dorravo.R, while the message id comes from this package's
     * R.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireView().findViewById<View>(ir.dorravo.R.id.title) as TextView?)?.text = this.title

        (requireView().findViewById<View>(R.id.message) as TextView?)?.text = this.message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface MessageListener {

    }

    /**
     * Same style the dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    // Cancelling the sheet does nothing.
    override fun onCancel(dialog: DialogInterface) {
    }
}
