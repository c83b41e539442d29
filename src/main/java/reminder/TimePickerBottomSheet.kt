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
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.utils.CNumberPicker

/**
 * Shows hour and minute pickers for a WeightReminderEntity. On submit it updates that entity in
 * place and passes it to the host.
 */
class TimePickerBottomSheet(val reminder: WeightReminderEntity) : BottomSheetDialogFragment() {
    /** The fragment manager rebuilds the sheet with this, as after a rotation; the reminder comes back with the arguments. */
    constructor() : this(WeightReminderEntity(days = mutableListOf(), message = "", hour = 0, minute = 0, isActive = false))

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putParcelable("reminder", reminder) }
    }

    var listener: TimeSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns.
        return TimePickerDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TimeSelectionListener. That is the parent fragment when nested,
        // otherwise the activity. Any other host makes the cast throw ClassCastException.
        listener = if (parentFragment != null) {
            parentFragment as TimeSelectionListener
        } else {
            context as TimeSelectionListener
        }
    }

    class TimePickerDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)


    companion object {

        /**
         * Submit action code. Any other code, such as defaultCode + 1 for cancel, dismisses
         * without a callback.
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
        // Once cleared, the safe call in TimeDialogClickListener skips the callback for clicks
        // after detach.
        listener = null
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        root.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
        val tf = Typeface.createFromAsset(App.context.assets, "fonts/Vazir-Bold.ttf")

        root.findViewById<CNumberPicker>(R.id.dotPicker).typeface = tf
        root.findViewById<CNumberPicker>(R.id.hourPicker).typeface = tf
        root.findViewById<CNumberPicker>(R.id.minPicker).typeface = tf

        // Single-value pickers with one fixed label: "." here and a blank below. They show a
        // static column beside the real pickers.
        root.findViewById<CNumberPicker>(R.id.dotPicker).apply {
            minValue = 1
            maxValue = 1
            displayedValues = arrayOf(".")
            value = 1
        }
        // Index i is labelled zero-padded to two digits, e.g. 7 -> "07" and 13 -> "13". That gives
        // 24 hour labels and 60 minute labels.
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
        // A rebuilt sheet's reminder is the blank one above; it takes the values of the one in its arguments (until a
        // rebuild, the reminder itself), which the submit click then updates and passes on.
        requireArguments().getParcelable<WeightReminderEntity>("reminder")!!.let {
            reminder.id = it.id
            reminder.workIds = it.workIds
            reminder.days = it.days
            reminder.message = it.message
            reminder.hour = it.hour
            reminder.minute = it.minute
            reminder.isActive = it.isActive
        }
        // Starts at the reminder's current time. The submit click reads these two pickers back.
        // The range first: a picker's value is held within it (0 to 0 until set).
        root.findViewById<CNumberPicker>(R.id.hourPicker).maxValue = hours.size - 1
        root.findViewById<CNumberPicker>(R.id.minPicker).maxValue = minutes.size - 1
        root.findViewById<CNumberPicker>(R.id.hourPicker).value = reminder.hour
        root.findViewById<CNumberPicker>(R.id.minPicker).value = reminder.minute


        root.findViewById<TextView>(R.id.submitButton).setOnClickListener(TimeDialogClickListener(this, defaultCode))
        root.findViewById<TextView>(R.id.cancel).setOnClickListener(TimeDialogClickListener(this, defaultCode + 1))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface TimeSelectionListener {
        fun onTimeSelected(reminder: WeightReminderEntity)
    }


}
