package ir.norrenix.diet.home.view.kitchenShopping

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a message with an icon and a single button; the button closes the dialog, then runs
 * onConfirm.
 */
fun Fragment.showDialog(
    title: String,
    message: String,
    buttonText: String,
    @DrawableRes icon: Int,
    onConfirm: () -> Unit
) {
    AlertDialog.Builder(requireContext())
        .setIcon(icon)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .show()
}
