/*
 * Moves the before/after fragment to its crop screen through the navigation graph action, handing
 * over the chosen image uri and mode.
 */
package app.beforeafter

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment

class BeforeAfterNavigator {
    companion object {
        fun openCrop(
            fragment: BeforeAfterFragment,
            uri: String,
            mode: String
        ) {
            // The receiving fragment must read these same string keys, uri and mode.
            val bundle = Bundle().apply {
                putString("uri", uri)
                putString("mode", mode)
            }

            fragment.findNavController()
                .navigate(
                    R.id.action_beforeAfterFragment_to_beforeAfterCropFragment,
                    bundle
                )
        }
    }
}
