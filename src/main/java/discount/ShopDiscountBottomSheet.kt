/*
 * Shows a discount-code bottom sheet whose data-bound layout is driven by ShopDiscountViewModel.
 * onAttach picks the callback target, and onCreateView inflates and binds the layout.
 * onViewCreated wires the close button and, through setupViews, the submit button and three
 * LiveData observers. Each of those handlers holds this fragment and reads its binding, viewModel
 * and listener. Submitting runs the use case in DiscountClickListener, and the observers turn its
 * results into a listener callback and a dismiss.
 */
package discount

import app.diet.util.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.bottomsheet.BottomSheetLayoutListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ShopDiscountBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import ir.norrenix.diet.shop.viewNew.bottomSheets.discount.ShopDiscountViewModel

class ShopDiscountBottomSheet: BaseBottomSheetFragment() {

    /**
     * Implemented by the parent fragment or the host activity, which receives either a reward
     * amount or a list of plans.
     */
    interface DiscountCallback {
        fun onRewardReceived(diet: Int)
        fun onPlansLoaded(plans: List<ShopItem>)
    }

    val viewModel: ShopDiscountViewModel by viewModels()
    var listener: DiscountCallback? = null
     var binding: ShopDiscountBinding? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return DiscountBottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            // The cast throws ClassCastException if the chosen host does not implement
            // DiscountCallback.
            parentFragment != null -> parentFragment as DiscountCallback
            else -> context as DiscountCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<ShopDiscountBinding>(
            inflater, R.layout.bottom_sheet_shop_discount, container, false
        ).also {
            binding = it
            // Needed so that the binding's LiveData expressions update the views.
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
        }.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that observer calls made after detach, which go through listener?., do
        // nothing.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any setup failure is printed and dismiss() is called instead of letting the exception escape.
        try {

        view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetLayoutListener(this)
        )

            setupViews()

            binding!!.closeImage.setOnClickListener(DiscountClickListener(this,0))

        AnalyticsTracker.getInstance(App.context)?.logEvent("shop_discount_visited")

        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    fun setupViews() {
        viewModel.let { vm ->
            vm.discountCode.observe(viewLifecycleOwner, DiscountObserver(this,0))
            // Both the dialog and its window must exist here; a failure throws inside
            // onViewCreated's try block, which dismisses the sheet.
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding!!.submitButton.setOnClickListener(DiscountClickListener(this,1))
            vm.messageResult.observe(viewLifecycleOwner, DiscountObserver(this,1))
            vm.shopResult.observe(viewLifecycleOwner, DiscountObserver(this,2))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    class DiscountBottomSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)
}
