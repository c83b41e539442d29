/*
 * Shows a bottom sheet with seven weekday checkboxes, pre-checked from the English day names
 * passed to the secondary constructor. In onAttach the sheet takes its WeightDaysListener from the
 * parent fragment, or from the host context when there is no parent, and drops it on detach. Views
 * are looked up through a cache that lives only as long as the fragment's view. Clicks on submit
 * go to a DispatchingClickListener built on this fragment.
 */
package reminder2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.bottomsheet.BottomSheetLayoutListener
import coach.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R

class WeightDaysBottomSheet constructor() : BottomSheetDialogFragment() {

    /**
     * Maps view ids to found views, so repeated lookups skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The no-arg constructor leaves this empty, so every checkbox starts unchecked.
     */
    private var weightDays: List<String>? = mutableListOf()
    var listener: WeightDaysListener? = null

    constructor(
        weightDays: List<String>) : this(){
        this.weightDays = weightDays
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WeightDaysDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    fun findCachedView(id: Int): View? {
        if (id in viewCache) {
            return viewCache[id]
        }

        // Returns null before the view exists or when the id is absent. Such misses are not
        // cached, so a later call tries again.
        val v: View = view?.findViewById(id) ?: return null

        viewCache[id] = v
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment, when there is one, must be the listener; otherwise the host is.
        listener = if (parentFragment != null) parentFragment as WeightDaysListener else context as WeightDaysListener
    }

    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_reminder_weihgt_days, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener  = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))

        (findCachedView(R.id.submit) as TextView?)?.setOnClickListener(
            DispatchingClickListener(this)
        )
        (findCachedView(R.id.checkboxSaturday) as CheckBox).isChecked = weightDays!!.contains("Saturday")
        (findCachedView(R.id.checkboxSunday) as CheckBox).isChecked = weightDays!!.contains("Sunday")
        (findCachedView(R.id.checkboxMonday) as CheckBox).isChecked = weightDays!!.contains("Monday")
        (findCachedView(R.id.checkboxTuesday) as CheckBox).isChecked = weightDays!!.contains("Tuesday")
        (findCachedView(R.id.checkboxWednesday) as CheckBox).isChecked = weightDays!!.contains("Wednesday")
        (findCachedView(R.id.checkboxThursday) as CheckBox).isChecked = weightDays!!.contains("Thursday")
        (findCachedView(R.id.checkboxFriday) as CheckBox).isChecked = weightDays!!.contains("Friday")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache because the cached views belong to the destroyed view. If it were not
        // cleared, a recreated view would be given stale instances.
        viewCache.clear()
    }

    class WeightDaysDialog(context: Context, theme : Int) : BottomSheetDialog(context, theme) {

    }

    /**
     * Uses the same style as the one onCreateDialog passes to WeightDaysDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    interface WeightDaysListener {
        fun onDaysSelected(days : List<String>)
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
