/*
 * Shows a bottom sheet offering the camera or the gallery; a click on either row goes to
 * SelectPictureClickListener, which calls the matching SelectPictureListener method and dismisses
 * the sheet. The listener is resolved on attach and cleared on detach. Rows are looked up through
 * a cache that fills once the view exists and is emptied in onDestroyView, so a recreated view
 * does not reuse old references.
 */
package app.sharepost.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R

class SelectPictureBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read by SelectPictureClickListener, which skips the call when it is null.
     */
    var listener: SelectPictureListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    // looks the view up in the fragment's root once and keeps it until the view is destroyed
    fun findViewCached(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            // Before the view exists the lookup returns null without caching, so a later call
            // tries again.
            cached = view?.findViewById<View>(resId) ?: return null
            viewCache[resId] = cached
        }
        return cached
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, or the host context when there is no parent, must implement
        // SelectPictureListener, otherwise this cast throws.
        listener = (parentFragment ?: context) as SelectPictureListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_select_picture_actions, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The camera row gets mode 0 and the gallery row mode 1; a row missing from the layout yields
     * null and gets no listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.containerSelectCamera) as RelativeLayout?)?.setOnClickListener(SelectPictureClickListener(this, 0))
        (findViewCached(R.id.containerSelectGallery) as RelativeLayout?)?.setOnClickListener(SelectPictureClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    interface SelectPictureListener {
        fun onCameraSelected()
        fun onGallerySelected()
    }

    class ThemedBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    companion object {
        const val instanceId = 0
    }
}
