package app.faq2

import android.view.View

// kind: 0 opens messaging, 1 starts a call, anything else only closes the sheet.
class BottomSheetClickListener(
    val owner: ContactSheetFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Notify before dismissing: onDetach nulls listener, and with a null listener the
                // call is skipped.
                owner.listener?.message()
                owner.dismiss()
            }
            1 -> {
                owner.listener?.call()
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}
