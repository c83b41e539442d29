package reminder

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.utils.CNumberPicker
import app.diet.util.DateUtils

/**
 * Same picker layout as TimePickerBottomSheet but for a VelveLinEntity. mealIndex is not used
 * here and is only passed back in onMealSelected.
 */
class VelveLinBottomSheet(reminder: VelveLinEntity, mealIndex: Int) : BottomSheetDialogFragment() {
    /** The fragment manager rebuilds the sheet with this, as after a rotation; the reminder and index come back with the arguments. */
    constructor() : this(VelveLinEntity(meal = "", message = "", hour = 0, minute = 0, isActive = false), 0)

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putParcelable("reminder", reminder); putInt("mealIndex", mealIndex) }
    }

    /** Read from the arguments, so also a rebuilt sheet has them; until a rebuild it is the object it was opened with. */
    val reminder: VelveLinEntity get() = requireArguments().getParcelable("reminder")!!
    val mealIndex: Int get() = requireArguments().getInt("mealIndex")

    var listener: MealSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns.
        return VelveLinDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MealSelectionListener. That is the parent fragment when nested,
        // otherwise the activity. Any other host makes the cast throw ClassCastException.
        listener = if (parentFragment != null) {
            parentFragment as MealSelectionListener
        } else {
            context as MealSelectionListener
        }
    }

    class VelveLinDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)


    companion object {
        /**
         * Submit action code. cancel uses defaultCode + 1, which falls to the dismiss-only branch.
         */
        const val defaultCode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_time_picker, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, the safe call in MealDialogClickListener skips the callback for clicks
        // after detach.
        listener = null

    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        root.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
        root.findViewById<TextView>(ir.dorravo.R.id.title).apply {
            // The title names the reminder's meal.
            text = DateUtils.getMealTitle(reminder.meal)
        }
        val tf = Typeface.createFromAsset(App.context.assets, "fonts/Vazir-Bold.ttf")

        root.findViewById<CNumberPicker>(R.id.dotPicker).typeface = tf
        root.findViewById<CNumberPicker>(R.id.hourPicker).typeface = tf
        root.findViewById<CNumberPicker>(R.id.minPicker).typeface = tf


        // Fixed one-value pickers: "." here and blanks below.
        root.findViewById<CNumberPicker>(R.id.dotPicker).apply {
            minValue = 1
            maxValue = 1
            displayedValues = arrayOf(".")
            value = 1

        }

        val disable = arrayOf(" ")
        root.findViewById<CNumberPicker>(R.id.empty).apply {
            minValue = 1
            maxValue = 1
            displayedValues = disable
            value = 1
        }
        root.findViewById<CNumberPicker>(R.id.empty2).apply {
            minValue = 1
            maxValue = 1
            displayedValues = disable
            value = 1
        }


        // Labels are two-digit and zero-padded, e.g. index 5 -> "05". That gives 24 hour labels
        // and 60 minute labels.
        val hours = arrayOfNulls<String>(24)
        val minutes = arrayOfNulls<String>(60)
        for (i in hours.indices) {
            hours[i] = if (i < 10) "0$i" else i.toString()
        }
        for (i in minutes.indices) {
            minutes[i] = if (i < 10) "0$i" else i.toString()
        }
        root.findViewById<CNumberPicker>(R.id.hourPicker).displayedValues = hours
        root.findViewById<CNumberPicker>(R.id.minPicker).displayedValues = minutes
        // Starts at the reminder's saved time. Submit reads these pickers back into the reminder.
        // The range first: a picker's value is held within it (0 to 0 until set).
        root.findViewById<CNumberPicker>(R.id.hourPicker).maxValue = hours.size - 1
        root.findViewById<CNumberPicker>(R.id.minPicker).maxValue = minutes.size - 1
        root.findViewById<CNumberPicker>(R.id.hourPicker).value = reminder.hour
        root.findViewById<CNumberPicker>(R.id.minPicker).value = reminder.minute


        root.findViewById<TextView>(R.id.submitButton).setOnClickListener(MealDialogClickListener(this, defaultCode))
        root.findViewById<TextView>(R.id.cancel).setOnClickListener(MealDialogClickListener(this, defaultCode + 1))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface MealSelectionListener {
        fun onMealSelected(reminder: VelveLinEntity, mealIndex: Int)
    }


}
