/*
 * Estimates on every global layout pass whether the soft keyboard is open and stores the result in
 * the owning fragment's keyboardVisible flag. The two public constructors fix kind to 0 for the
 * edit-post fragment and to 1 for the share-post fragment. onGlobalLayout uses that kind to cast
 * the stored fragment back to its type.
 */
package tribune.edit

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment

class LayoutChangeListener private constructor(
    val kind: Int,
    val view: View,
    val fragment: Any?
) : ViewTreeObserver.OnGlobalLayoutListener {

    constructor(view: View, fragment: TribuneEditPostFragment) : this(0, view, fragment)

    constructor(view: View, fragment: SharePostFragment) : this(1, view, fragment)

    // The keyboard counts as open when the root view is more than 200dp taller than the view
    override fun onGlobalLayout() {
        when(kind){
            0 -> {
                val activity = fragment as TribuneEditPostFragment
                // Any exception while measuring leaves the previous flag value unchanged.
                try {
                    // Height gap between the window root and the watched view; at density 3, for
                    // example, the threshold is 600 pixels.
                    val possibleKeypadHeight = view.rootView.height - view.height
                    activity.keyboardVisible = possibleKeypadHeight > 200 * Resources.getSystem().displayMetrics.density
                } catch (ex: Exception) {}
            }
            else -> {
                val activity = fragment as SharePostFragment
                try {
                    val possibleKeypadHeight = view.rootView.height - view.height
                    activity.keyboardVisible = possibleKeypadHeight > 200 * Resources.getSystem().displayMetrics.density
                } catch (ex: Exception) {}
            }
        }
    }
}
