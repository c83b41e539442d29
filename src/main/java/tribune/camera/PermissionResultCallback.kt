/*
 * Handles the result of a multiple-permission request. If every entry in the result map is
 * granted, the fragment sets up its camera. Otherwise it shows a long toast and navigates back up.
 */
package tribune.camera

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.camera.TribuneAddPostCaptureCameraFragment

class PermissionResultCallback(val fragment: TribuneAddPostCaptureCameraFragment, action: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Counts granted entries; the result is read as a map from each permission to a Boolean.
        var allAreGranted = 0
        val result = result as Map<*, *>
        for (item in result) if (item.value as Boolean) allAreGranted++
        if (allAreGranted == result.entries.size) {
            fragment.setupCamera()
        } else {
            Toast.makeText(fragment.requireContext(), "برای استفاده از دوربین باید همه دسترسی ها را بدهید", Toast.LENGTH_LONG).show()
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
