/*
 * Handles clicks on the package creation screen, with mode choosing the action. Mode 0 navigates
 * back and mode 1 opens food search. Any other mode either shows a confirmation dialog or
 * navigates back, and the deletion itself runs in PackageDeleteDialogListener when the dialog
 * reports a choice.
 */
package obnolia.callbacks

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.dialog.CustomDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment

class PackageClickListener(val fragment: CreateObnoLiaFragment, val mode: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode) {
            // Mode 0 only pops the screen and changes no state.
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // An empty meal, a zero date and fromObnoLia true mark this search as
                // adding to a package, not logging a meal.
                fragment.findNavController().navigate(
                        R.id.action_createObnoLiaFragment_to_searchFoodFragment,
                        bundleOf(
                                "meal" to "",
                                "date" to 0L,
                                "fromObnoLia" to true
                        )
                )
            }
            else -> {
                // ask for confirmation before deleting the package
                if (fragment.viewModel.loading.value == true) {
                    // Reached only when loading holds exactly true; a null or false value takes
                    // the plain navigateUp branch instead.
                    val listener = PackageDeleteDialogListener(fragment)
                    val dialog = CustomDialog(fragment.requireActivity()
                            , listener
                            , ""
                            , "آیا می خواهید پکیج مورد نظر را حذف کنید؟"
                            , "بله"
                            , "خیر")
                    dialog.show()
                } else {
                    // Without loading true, the click just closes the screen, as in mode 0.
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
