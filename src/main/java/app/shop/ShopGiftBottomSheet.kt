/*
 * Shows a bottom sheet dialog whose view is inflated through data binding, with a progress value
 * derived from an optional coin count and two clickable views that both close it. The coin count
 * arrives through the secondary constructor and is cleared on detach. onAttach requires the parent
 * fragment, or the host context when there is no parent, to implement the listener interface,
 * otherwise the cast throws. Setup in onViewCreated runs inside a try block that prints the
 * exception and dismisses the sheet if any step fails.
 */
package app.shop

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bottomsheet.BottomSheetLayoutListener
import app.databinding.AnimatedSubmitBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R

class ShopGiftBottomSheet() : BaseBottomSheetFragment() {

    companion object{
        const val DEFAULT_INDEX: Int = 0
    }

    interface ShopGiftBottomSheetListener {

    }

    class ShopGiftBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    var coinCount : Int? = null
    var listener: ShopGiftBottomSheetListener? = null
    private var binding: AnimatedSubmitBinding? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor( coins : Int) : this() {
        this.coinCount = coins
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ShopGiftBottomSheetDialog(requireContext(), this.theme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (parentFragment != null) {
            parentFragment as ShopGiftBottomSheetListener
        } else {
            context as ShopGiftBottomSheetListener
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_shop_gift,
                container,
                false
            )
        // Setting the lifecycle owner lets observable data bound in the layout update the views
        // while this fragment is active.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }


    override fun onDetach() {
        super.onDetach()
        // Once cleared, the next onViewCreated skips setting the progress unless a coin count is
        // assigned again.
        coinCount = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {

            val observer = view.viewTreeObserver
            observer.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))

            coinCount?.let {

                // Integer division, so 45 coins gives progress 1 and 29 coins gives 0.
                binding!!.setProgress(it / 30)
            }


            binding!!.imageView.setOnClickListener(GiftDismissClickListener(this , DEFAULT_INDEX))
            // Index 1 goes to the listener's else branch, which dismisses the sheet just like
            // index 0.
            binding!!.submitButton.setOnClickListener(GiftDismissClickListener(this , 1))

        } catch (err: Exception) {
            err.printStackTrace()
            this.dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


}
