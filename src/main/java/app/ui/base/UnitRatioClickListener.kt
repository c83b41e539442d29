/*
 * Handles clicks on the ratio sheet's views, choosing the behavior by the action code fixed at
 * construction. Code 0 validates the typed ratio, writes it into the view model's ratio, reports
 * it through onRatioConfirmed and dismisses the sheet, or shows a toast on bad input. Code 1
 * reports through onRatioUpdated only in edit mode and then dismisses. Any other code opens the
 * unit picker as a child of the sheet.
 */
package app.ui.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import jalnorex.JalnoRexBottomSheet
import kotlin.math.abs

internal class UnitRatioClickListener(private val owner: UnitRatioBottomSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                try {
                    // Trims and parses the typed text and takes the absolute value: " -2.5 " gives
                    // 2.5 and passes, "0" fails the check below, and null or non-numeric text
                    // throws and lands in the catch.
                    val rational =
                        abs(owner.viewModel.ratioText.value?.trim().toString().toFloat())
                    if (rational > UnitRatioBottomSheet.DEFAULT_FLAG) {
                        // A null context makes this cast throw, which also ends in the toast.
                        val imm =
                            owner.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            owner.binding!!.ratioInput.windowToken,
                            UnitRatioBottomSheet.DEFAULT_FLAG
                        )
                        // Stores the same absolute value into the ratio object in place before
                        // that object is passed to the listener.
                        owner.viewModel.ratio.value?.ratio =
                            abs(owner.viewModel.ratioText.value?.trim().toString().toFloat())
                        owner.listener?.onRatioConfirmed(owner.viewModel.ratio.value!!)
                        owner.dismiss()
                    } else {
                        Toast.makeText(
                            owner.context,
                            "لطفا مقدار را به درستی وارد کنید",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                    Toast.makeText(owner.context, "لطفا مقدار را به درستی وارد کنید", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            1 -> {
                // Only edit mode reports the ratio; the sheet closes either way.
                if (owner.viewModel.editType.value!!) {
                    owner.listener?.onRatioUpdated(owner.viewModel.ratio.value!!)
                }
                owner.dismiss()
            }

            else -> {
                // Passes the names the sheet received, which are null after detach or recreation.
                val frag = JalnoRexBottomSheet(owner.unitNames)
                // Shown under this sheet, which hears the picked unit.
                frag.show(owner.childFragmentManager, frag.tag)
            }
        }
    }
}
