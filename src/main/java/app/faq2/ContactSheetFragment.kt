/*
 * Shows a bottom sheet dialog with message, phone and back entries, each wired to a
 * BottomSheetClickListener that calls the host's ContactSheetListener and then dismisses the
 * sheet. The listener is taken from the parent fragment, or from the attaching context when there
 * is no parent, in onAttach and cleared in onDetach. Views are found through a cache keyed by view
 * id, which onDestroyView empties.
 */
package app.faq2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R

class ContactSheetFragment : HiltBottomSheetFragment() {

    interface ContactSheetListener {
        fun call()
        fun message()
    }

    var listener: ContactSheetListener? = null

    var cachedViews: MutableMap<Int, View> = LinkedHashMap()

    class ContactSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return ContactSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    /**
     * Returns the cached view if there is one, else searches the current root view and caches a
     * hit; before onCreateView or after the view is gone it returns null, and misses are not
     * cached.
     */
    fun findCachedView(viewId: Int): View? {
        return cachedViews[viewId]
            ?: view?.findViewById<View>(viewId)?.also { cachedViews[viewId] = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment is always cast, even when it does not implement ContactSheetListener,
        // so either cast throws ClassCastException if its target lacks the interface.
        listener = if (parent != null) parent as ContactSheetListener
        else context as ContactSheetListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.support_bottom_sheet, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))

        // The !! and the casts make a layout that lacks these ids, or holds other view types under
        // them, fail here; kinds 0 and 1 call message and call, kind 2 only dismisses.
        findCachedView(R.id.messageLayout)!!.apply {
            this as ConstraintLayout
            setOnClickListener(BottomSheetClickListener(this@ContactSheetFragment, 0))
        }

        findCachedView(R.id.phoneLayout)!!.apply {
            this as ConstraintLayout
            setOnClickListener(BottomSheetClickListener(this@ContactSheetFragment, 1))
        }

        findCachedView(R.id.back)!!.apply {
            this as ImageView
            setOnClickListener(BottomSheetClickListener(this@ContactSheetFragment, 2))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that a recreated view hierarchy is not served views from the destroyed one.
        cachedViews.clear()
    }
}
