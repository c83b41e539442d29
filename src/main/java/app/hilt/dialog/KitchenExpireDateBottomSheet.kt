/*
 * A bottom-sheet dialog that lets the user pick an expiry date on a Persian date picker and hands
 * it to a host listener as epoch milliseconds. onAttach binds the listener. onCreateView inflates
 * the binding and attaches the view model. onViewCreated then calls setupListeners, which seeds
 * the view model's expireDate, records the picker's starting date and wires the picker and both
 * buttons. DateSheetClickListener reads listener and selectedDate back from this fragment when
 * confirming, so both must be set before a click. onDestroy clears them again.
 */
package app.hilt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.KitchenExpireDateBinding
import app.foodlog3.MultiCallback
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.bottomSheetExpireDate.KitchenExpireDateViewModel
import persiandate.PersianDate

class KitchenExpireDateBottomSheet(
    var initialDate: Long? = null
) : HiltDialogFragment() {

    var binding: KitchenExpireDateBinding? = null
    private val viewModel: KitchenExpireDateViewModel by viewModels()
    var listener: OnExpireDateSelectedListener? = null
    var selectedDate: PersianDate? = null

    interface OnExpireDateSelectedListener {
        fun onDateSelected(date: Long)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is used when there is one, otherwise the host context. The cast
        // throws if the chosen object does not implement OnExpireDateSelectedListener, even when
        // the other one does.
        listener = (parentFragment ?: context) as OnExpireDateSelectedListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<KitchenExpireDateBinding>(
            inflater, R.layout.bottom_sheet_kitchen_expire_date, container, false
        ).apply {
            lifecycleOwner = this@KitchenExpireDateBottomSheet
            viewModel = this@KitchenExpireDateBottomSheet.viewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception while wiring the sheet is printed and the sheet is dismissed, so it is
        // never left showing with handlers missing.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            setupListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    fun setupListeners() {
        // Without an initialDate the picker starts at the current time.
        viewModel.expireDate.value = initialDate ?: System.currentTimeMillis()
        // Seeding from the picker's current year, month and day lets confirm work even if the date
        // is never changed, because the confirm handler dereferences selectedDate with !!.
        selectedDate = PersianDate().apply {
            initJalaliDate(binding!!.persianDatePicker.yearValue, binding!!.persianDatePicker.monthValue, binding!!.persianDatePicker.dayValue)
        }
        binding!!.persianDatePicker.setOnDateChangedListener(
            MultiCallback(this)
        )
        // Action 0 only dismisses the sheet; action 1 reports selectedDate to the listener and
        // then dismisses it.
        binding!!.imageView.setOnClickListener(
            DateSheetClickListener(this, 0)
        )
        binding!!.confirmButton.setOnClickListener(
            DateSheetClickListener(this, 1)
        )
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
        selectedDate = null
        initialDate = null
    }

    /**
     * A plain BottomSheetDialog with the same theme that getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {

        }
    }
}
