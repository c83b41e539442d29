/*
 * Shows a feedback bottom sheet whose contact field starts with text carried in the arguments.
 * onViewCreated seeds the view model, connects three FeedbackObserver instances to its submit
 * result, error and description live data, and gives the submit button a DispatchingClickListener.
 * The binding made in onCreateView lives until onDetach. If any step of the view setup throws, the
 * sheet dismisses itself.
 */
package app.sheet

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
import app.databinding.FeedbackFragmentBinding
import app.ui.listeners.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.view.reportProblem.view.FeedbackViewModel

/**
 * initialText is null after a rebuild, so the code reads the text from the arguments and never
 * from this property.
 */
class FeedbackSheet(val initialText: String?) : BaseBottomSheet() {
    /** The fragment manager rebuilds the sheet with this, as after a rotation; the text comes back with the arguments. */
    constructor() : this(null)

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putString("initialText", initialText) }
    }

    /**
     * The interface is empty, but the host must still implement it because onAttach casts to it.
     */
    interface FeedbackListener {
    }


    var listener: FeedbackListener? = null

    val viewModel: FeedbackViewModel by viewModels()
    var binding: FeedbackFragmentBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FeedbackSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }
    class FeedbackSheetDialog(context: Context, style: Int) :
        BottomSheetDialog(context, style)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * This throws a ClassCastException if neither the parent fragment nor the context
         * implements FeedbackListener.
         */
        listener = (parentFragment ?: context) as FeedbackListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the layout's generated binding is not a FeedbackFragmentBinding.
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.bottom_sheet_comment,
                container,
                false
            ) as FeedbackFragmentBinding
        binding!!.let {
            // The lifecycle owner lets the view model's live data update the bound views.
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
        }
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
            // The text is read from the arguments so that a rebuilt sheet keeps it.
            viewModel.contact.setValue(requireArguments().getString("initialText"))
            viewModel.reportType.setValue("recipe")
            viewModel.isSubmitted.observe(
                viewLifecycleOwner,
                FeedbackObserver(this, 0)
            )
            viewModel.submitError.observe(
                viewLifecycleOwner,
                FeedbackObserver(this, 1)
            )
            // For the description, nonblank text sets progress to 0, while blank text such as "  "
            // trims to empty and sets it to -2.
            viewModel.description.observe(viewLifecycleOwner, FeedbackObserver(this, 2))
            binding!!.submitButton.setOnClickListener(DispatchingClickListener(this))
            // This throws if there is no dialog or window, and the catch below then dismisses the
            // sheet.
            dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding!!.feedbackInput.requestFocus()

        } catch (e: Exception) {
            // Any setup failure, such as missing arguments, closes the sheet instead of crashing.
            dismiss()
        }
    }

    private val viewCache = mutableMapOf<Int, View>()


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    /**
     * This matches the style used in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


}
