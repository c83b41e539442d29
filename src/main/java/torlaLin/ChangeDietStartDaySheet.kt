package torlaLin

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BottomSheetLayoutListener
import app.profile.CallbackAdapter
import app.ui.listeners.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.utils.CNumberPicker
import java.util.Calendar

/**
 * Sheet that moves the start of the active diet. The picker offers today, tomorrow and the next
 * five weekdays, as the wizard's start-day step does; its index is the number of days from today
 * sent as startDay.
 */
class ChangeDietStartDaySheet() : BottomSheetDialogFragment() {

    constructor(diet: Data, listener: DayPickListener) : this() {
        this.diet = diet
        this.listener = listener
    }

    var diet: Data? = null
    var listener: DayPickListener? = null

    /**
     * Picker index, set by the picker's value listener.
     */
    var selectedDay = 0

    /**
     * Days between today and the picked start day.
     */
    val dayDifference: Int?
        get() = selectedDay

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gd_startday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a diet there is nothing to move.
        if (diet == null) {
            dismiss()
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
        val res: Resources = view.resources
        val daysOfWeek = res.getStringArray(R.array.week_days)
        val day = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        val days = arrayOf(
            res.getString(R.string.today),
            res.getString(R.string.tomorrow),
            daysOfWeek[(day + 2) % 7],
            daysOfWeek[(day + 3) % 7],
            daysOfWeek[(day + 4) % 7],
            daysOfWeek[(day + 5) % 7],
            daysOfWeek[(day + 6) % 7]
        )
        val picker = view.findViewById<CNumberPicker>(R.id.picker)
        picker.setTypeface(Typeface.createFromAsset(view.context.assets, "fonts/Vazir-Bold.ttf"))
        picker.minValue = 0
        picker.maxValue = days.size - 1
        picker.displayedValues = days
        picker.wrapSelectorWheel = false
        picker.value = selectedDay
        picker.setOnValueChangedListener(CallbackAdapter(this))
        view.findViewById<View>(R.id.submit).setOnClickListener(DispatchingClickListener(this))
    }

    interface DayPickListener {
        fun onStartDayChanged(dietData: Data, startDay: Int)
    }
}
