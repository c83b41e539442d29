/*
 * Turns a click into one of three camera screen actions, chosen by the action code fixed at
 * construction. Each instance reads the fragment's camera and progress dialog when clicked, so one
 * listener per button can share the same fragment.
 */
package tribune.camera

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.CameraView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.camera.TribuneAddPostCaptureCameraFragment

class CameraClickListener(val fragment: TribuneAddPostCaptureCameraFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // action 0 toggles the camera facing, 1 runs the NavHostFragment call, and any other value starts
        // capture.
        when (action) {
            0 -> {
                // Switch between the front and the back camera
                val camera = fragment.camera!!
                // Any facing other than BACK or FRONT is left unchanged.
                when (camera.facing) {
                    Facing.BACK -> camera.setFacing(Facing.FRONT)
                    Facing.FRONT -> camera.setFacing(Facing.BACK)
                    else -> {}
                }
            }
            1 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                // The dialog is shown before capture starts.
                fragment.progressDialog?.show()
                val camera = fragment.camera
                if (camera != null) {
                    camera.takePicture()
                }
            }
        }
    }
}
