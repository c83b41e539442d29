package app.callbacks2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.QuickAddFoodLogEditBinding
import app.foodlog.FoodLogAndFood
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit.QuickAddFoodLogEditViewModel

/**
 * Edits or deletes a quick-add food log (a log with a calorie and a title but no food). Save
 * sends the new calorie, the other button deletes the log; on success the host hears about it and
 * the sheet closes. The log lives only in a field, so a sheet rebuilt without it closes itself.
 */
class QuickAddFoodLogEditSheet() : HiltBottomSheetFragment() {

    var listener: QuickAddEditListener? = null
    var binding: QuickAddFoodLogEditBinding? = null
    var foodLog: FoodLogAndFood? = null
    var dietName: String? = null
    var editMode: Boolean? = null
    val viewModel: QuickAddFoodLogEditViewModel by viewModels()

    constructor(foodLog: FoodLogAndFood, dietName: String?, editMode: Boolean?) : this() {
        this.foodLog = foodLog
        this.dietName = dietName
        this.editMode = editMode
    }

    interface QuickAddEditListener {
        /** The log was deleted. */
        fun onFoodLogUpdated(log: FoodLogAndFood)

        /** The log's calorie was saved. */
        fun onFoodLogAdded(log: FoodLogAndFood)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host activity.
        listener = parentFragment as? QuickAddEditListener ?: context as? QuickAddEditListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_edit_quick_add_food_log, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            val log = foodLog
            if (log == null) {
                dismiss()
                return
            }
            viewModel.foodLog.value = log.foodLog
            viewModel.calorieText.value = log.foodLog.calorie?.toString() ?: ""
            viewModel.description.value = log.foodLog.title ?: ""
            viewModel.updateSuccess.observe(viewLifecycleOwner) { done ->
                if (done == true) {
                    listener?.onFoodLogAdded(log)
                    dismiss()
                }
            }
            viewModel.deleteSuccess.observe(viewLifecycleOwner) { done ->
                if (done == true) {
                    listener?.onFoodLogUpdated(log)
                    dismiss()
                }
            }
            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                isCancelable = true
                if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            // The sheet stays locked while a request runs.
            binding!!.saveButton.setOnClickListener {
                isCancelable = false
                viewModel.updateFoodLog()
            }
            binding!!.submitButton.setOnClickListener {
                isCancelable = false
                viewModel.deleteFoodLog()
            }
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding!!.quantityInput.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        foodLog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
