package app.sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bottomsheet.BottomSheetLayoutListener
import app.databinding.ContainerBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R

class FoodDetailSheet(foodName : String) : BaseDetailSheet() {
    /** The fragment manager rebuilds the sheet with this, as after a rotation; the name comes back with the arguments. */
    constructor() : this("")

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putString("foodName", foodName) }
    }

    /** The title the sheet shows, read from the arguments so a rebuilt sheet shows it too. */
    val foodName: String get() = requireArguments().getString("foodName")!!


    interface FoodDetailListener {
        fun onConfirm()
        fun onCancel()
    }

    var listener: FoodDetailListener? = null
    var binding: ContainerBindingBase? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      return  FoodDetailSheetDialog(requireContext(),R.style.BottomSheetDialogTheme)
    }


    class FoodDetailSheetDialog(context: Context, style:Int) : BottomSheetDialog(context, style)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        /**
         * G is preferred over the context, and whichever is used must implement FoodDetailListener
         * or the cast throws.
         */
        listener=  (parentFragment ?: context) as FoodDetailListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.bottom_sheet_more_detail,
                container,
                false
            ) as ContainerBindingBase
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()

        // The listener is cleared here along with the binding, so callbacks stop until onAttach
        // sets it again.
        listener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Only layout listening is set up; a failure here ends in F3.
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
        } catch (e: Exception) {
            dismiss()
        }
    }


    private val viewCache = mutableMapOf<Int, View>()


    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    /**
     * Keep this in step with the style passed to the dialog in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
