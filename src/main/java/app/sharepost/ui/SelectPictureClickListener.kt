/*
 * Handles a row click in SelectPictureBottomSheet: mode 0 reports the camera choice, any other
 * mode the gallery, and either then dismisses the sheet.
 */
package app.sharepost.ui

import android.view.View

class SelectPictureClickListener(val owner: SelectPictureBottomSheet, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                owner.listener?.onCameraSelected()
                owner.dismiss()
            }
            else -> {
                owner.listener?.onGallerySelected()
                owner.dismiss()
            }
        }
    }
}
