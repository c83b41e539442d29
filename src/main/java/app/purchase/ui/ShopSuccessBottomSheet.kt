/*
 * Shows a purchase-success bottom sheet and tells its host when it closes. onAttach takes the
 * listener from the parent fragment, or else from the hosting context. onCreateView inflates the
 * data-bound layout, and onViewCreated then sets the progress and makes both clickable views
 * dismiss the sheet. Every dismissal, from a click or otherwise, reaches the listener through
 * onDismiss.
 */
package app.purchase.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bottomsheet.BottomSheetLayoutListener
import app.databinding.ProgressButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R

class ShopSuccessBottomSheet() : InjectedBottomSheetFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    private var listener: PurchaseSuccessListener? = null

    private lateinit var binding: ProgressButtonBinding

    /**
     * Only the secondary constructor sets this, and onDetach clears it; while it is null,
     * progressState is not set.
     */
    private var initialAmount: Int? = null


    constructor(initialAmount: Int) : this() {
        this.initialAmount = initialAmount
    }

    interface PurchaseSuccessListener {
        fun onSuccessSheetDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ShopSuccessDialog(requireContext(), getTheme())

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement PurchaseSuccessListener, or this cast throws ClassCastException
        // during attach.
        listener = if (parentFragment != null) {
            parentFragment as PurchaseSuccessListener
        } else {
            context as PurchaseSuccessListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_shop_success_purchase,
            container,
            false
        )

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSuccessSheetDismissed()
    }

    override fun onDetach() {
        super.onDetach()
        initialAmount = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If anything here throws, the stack trace is printed and the sheet is dismissed rather
        // than shown half set up.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetLayoutListener(
                    this
                )
            )


            // This uses integer division: an amount of 90 gives 3, and any amount below 30 gives
            // 0.
            initialAmount?.let { amount ->
                binding.progressState = amount / 30
            }
            binding.iconView.setOnClickListener(
                BottomSheetClickListener(
                    this,
                    DEFAULT_INDEX
                )
            )
            binding.actionButton.setOnClickListener(
                BottomSheetClickListener(
                    this,
                    1
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    class ShopSuccessDialog(
        context: Context,
        theme: Int
    ) : BottomSheetDialog(context, theme)

    /**
     * onCreateDialog also passes this to ShopSuccessDialog, so the dialog uses
     * BottomSheetDialogTheme.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme
}
