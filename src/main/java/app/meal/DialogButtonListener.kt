package app.meal

import android.view.View

/** [kind] 0 is the submit button, any other value the close button. */
class DialogButtonListener(
    val dialog: ChangeMealDialog,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Both buttons dismiss the dialog, but only after their callback has run.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.onDialogCallBack.saveAndApply()
                dialog.dismiss()
            }

            else -> {
                dialog.onDialogCallBack.cancel()
                dialog.dismiss()
            }
        }
    }
}
