package tribune.camera

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cameracontrols.CameraFacing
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
                val camera = fragment.findCachedViewById(R.id.camera) as CameraView
                // Only BACK and FRONT toggle; any other facing leaves the camera unchanged.
                when (camera.z.l()) {
                    CameraFacing.BACK -> camera.setFacing(CameraFacing.FRONT)
                    CameraFacing.FRONT -> camera.setFacing(CameraFacing.BACK)
                    else -> {}
                }
                camera.z.l()
            }
            1 -> {
                NavHostFragment.a(fragment).l()
            }
            else -> {
                fragment.progressDialog?.show()
                // The cached lookup may yield null; capture is then skipped but the dialog stays
                // shown.
                val camera = fragment.findCachedViewById(R.id.camera) as CameraView?
                if (camera != null) {
                    camera.z.O0(com.otaliastudios.cameraview.PictureResult.Stub())
                }
            }
        }
    }
}
