/*
 * Handles clicks that leave the image preview screen of PreviewImageResultFragment. Kinds 0 and 1
 * only navigate up. Any other kind reads the log type that PreviewObserver stored in the fragment
 * view model's errorMessage. It moves the shared post bitmap into the preview slot, then pops back
 * to the detail screen for that type.
 */
package app.tribune.preview

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragment

class PreviewClickListener(private val fragment:PreviewImageResultFragment,
    private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The kind is fixed when the listener is built, so each button gets its own instance with
        // its own kind.
        when (kind) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            1 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                // Go back to the detail screen that matches the shared log type
                val errorCode = fragment.viewModel.errorMessage.value?.let {
                    // These three shared view model writes run for every non-null log type,
                    // including unknown ones, before the destination is chosen: the previewed
                    // image becomes the final one.
                    fragment.shareViewModel.previewBitmap.value = fragment.shareViewModel.postBitmap.value
                    fragment.shareViewModel.postBitmap.value = null
                    fragment.shareViewModel._setFinalImage.value = true
                    // Example: for "meal", the stack is popped down to mealDetailFragment, which
                    // stays on the stack because inclusive is false.
                    when (it) {
                        "water" -> {
                            return@let androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(
                                R.id.ixlaLorFragment,
                                false
                            )
                        }
                        "meal" -> {
                            return@let androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(
                                R.id.mealDetailFragment,
                                false
                            )
                        }
                        "weight" -> {
                            return@let androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(
                                R.id.weightDetailFragment,
                                false
                            )
                        }
                        else -> {
                            return@let androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                        }
                    }
                }
                // errorCode is the Boolean that the navigation call returned. It is null only when
                // errorMessage held no value, and then nothing was written to the shared view
                // model. A false result from popBackStack is not null, so it never falls back to
                // navigateUp here.
                errorCode ?: androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
