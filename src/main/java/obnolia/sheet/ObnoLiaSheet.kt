package obnolia.sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.AddObnoLiaBottomSheetBinding
import app.diet.util.DateUtils
import app.foodlog3.AddFoodLogsUseCase
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel
import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet.AddObnoLiaViewModel

/**
 * Asks to log a personal package into a meal ("meal: package"). Save logs every food of the
 * package under the package id (POST v2/foodlog, then the local copy); the other button closes.
 * count is the save button's progress: 50 while sending, 0 otherwise.
 */
class ObnoLiaSheet() : AltHiltBottomSheetFragment() {

    interface Listener {
        fun onPackageLogged()
    }

    var listener: Listener? = null
    var binding: AddObnoLiaBottomSheetBinding? = null
    var obnoLia: ObnoLiaCalorieModel? = null
    var date: Long = 0L
    var meal: String? = null
    var persianMeal: String? = null
    val viewModel: AddObnoLiaViewModel by viewModels()

    constructor(obnoLia: ObnoLiaCalorieModel, date: Long, meal: String?, persianMeal: String?) : this() {
        this.obnoLia = obnoLia
        this.date = date
        this.meal = meal
        this.persianMeal = persianMeal
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? Listener ?: context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_personal_package, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
        val item = obnoLia
        val mealKey = meal
        // A sheet rebuilt without its package or meal has nothing to log.
        if (item == null || mealKey == null) {
            dismiss()
            return
        }
        viewModel.calorieModel.value = item
        viewModel.dateMillis.value = date
        viewModel.selectedItems.value = listOf(mealKey)
        viewModel.titleText.value = persianMeal ?: DateUtils.getMealTitle(mealKey)
        viewModel.descriptionText.value = item.title
        viewModel.errorText.observe(viewLifecycleOwner) { message ->
            isCancelable = true
            if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        binding!!.saveButton.setOnClickListener { logPackage(item) }
        binding!!.submitButton.setOnClickListener { dismiss() }
    }

    private fun logPackage(item: ObnoLiaCalorieModel) {
        isCancelable = false
        viewModel.count.value = 50
        viewModel.addFoodLogsRemoteAndLocalUseCase.execute(
            {
                viewModel.count.value = 0
                viewModel.isValid.value = true
                listener?.onPackageLogged()
                dismiss()
            },
            {
                viewModel.count.value = 0
                viewModel.errorText.value = it.message ?: ""
            },
            params = AddFoodLogsUseCase.Params(
                viewModel.dateMillis.value!!,
                viewModel.selectedItems.value!!,
                item.foods,
                viewModel.bentoMainPreferences.prefs.getString("id", "-1")!!,
                mealId = item.id
            )
        )
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
